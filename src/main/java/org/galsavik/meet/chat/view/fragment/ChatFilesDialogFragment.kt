/*
 * Declares four private string keys, usable only inside this file, for call, thread, upload and
 * guest values.
 */
package org.galsavik.meet.chat.view.fragment

private const val IS_CALL_ONGOING = "is_in_call"
private const val CHAT_THREAD_ID = "chat_thread_id"
private const val IS_FILE_UPLOAD_IN_PROGRESS = "is_file_upload_in_progress"
private const val IS_GUEST = "is_guest"
