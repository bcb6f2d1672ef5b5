/*
 * Posts a chat file upload result, or null when no repository exists.
 */
package org.galsavik.meet.conference.view.viewmodel

suspend fun ChatViewModel.uploadChatFile(filePath: String) {
    _uploadResult.postValue(conferenceChatRepository?.chatFileUpload(filePath))
}
