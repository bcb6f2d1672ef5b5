/*
 * Result of one file upload: identity, size, URLs and success.
 */
package org.galsavik.meet.chat.model

data class FileUploadEntity(
    val fileName: String,
    val fileSize: Int,
    val id: String,
    val downloadURL: String,
    val streamingURL: String,
    val success: Boolean
)
