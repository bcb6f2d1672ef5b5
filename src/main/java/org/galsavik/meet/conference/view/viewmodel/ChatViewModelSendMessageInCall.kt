/*
 * Sends an in-call chat message through the guest or logged-in repository call and emits the
 * result into the given LiveData scope.
 */
package org.galsavik.meet.conference.view.viewmodel

import androidx.lifecycle.LiveDataScope
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.network.data.Result
import org.json.JSONObject

internal suspend fun ChatViewModel.sendMessageInCall(scope: LiveDataScope<Result<ChatMessage>>, isLoggedIn: Boolean, sendChatMessageRequestObject: JSONObject) {
    // If the repository is null, the function returns before emitting, so the scope receives no
    // value.
    val response: Result<ChatMessage> = if (!isLoggedIn) {
        conferenceChatRepository?.sendMessageInCallForGuest(
            sendChatMessageRequestObject
        ) ?: return
    } else {
        conferenceChatRepository?.sendMessageInCall(sendChatMessageRequestObject) ?: return
    }
    scope.emit(response)
}
