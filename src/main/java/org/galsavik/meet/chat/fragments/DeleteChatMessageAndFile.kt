/*
 * Picks the signed-in or guest delete endpoint by login state and sends it one message id. It then
 * observes the returned LiveData. A Success clears the local row and either hands off to the drive
 * delete or reports true at once. A Failure reports false.
 */
package org.galsavik.meet.chat.fragments

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import org.galsavik.meet.common.extensions.ResultErrorHandler.isJioDriveEnabled
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Deletes a file message from a preview (image, video/audio, PDF): the message on the server, its
 * row in the local table, then the file on the drive. deleteSuccessEvent tells the preview when it
 * is done.
 */
object DeleteChatMessageAndFile {

    fun deleteChatFile(
        lifecycleOwner: LifecycleOwner,
        chatMainViewModel: ChatViewModel,
        messageId: String?,
        conversationId: String?,
        fileId: String?,
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        // A missing message or conversation id returns silently, with no event posted, so the
        // preview never gets an answer.
        if (messageId.isNullOrEmpty() || conversationId.isNullOrEmpty()) return
        if (!Extensions.isInternetAvailable(context)) {
            CustomView.showNetworkErrorToast(context)
            return
        }
        // The body is {"messageIds":[messageId]}, a one-element array.
        val request = JSONObject().put("messageIds", JSONArray().put(messageId))
        val response = if (sharedPreferencesManager.isLoggedIn()) {
            chatMainViewModel.deleteChatMessages(conversationId, request)
        } else {
            chatMainViewModel.deleteChatMessagesForGuest(conversationId, request)
        }
        // The observer lives as long as lifecycleOwner. Results that are neither Success nor
        // Failure are ignored.
        response.observe(lifecycleOwner) { result ->
            if (result is Result.Success) {
                chatMainViewModel.deleteChatMessagesInDB(arrayListOf(messageId))
                // On this branch no success event is posted here; the preview's answer is left to
                // the view model's drive delete.
                if (isJioDriveEnabled(TenantConfig)) {
                    chatMainViewModel.deleteFileFromCloud(context, fileId, conversationId)
                } else {
                    chatMainViewModel._deleteSuccessEvent.postValue(true)
                }
            } else if (result is Result.Failure) {
                chatMainViewModel._deleteSuccessEvent.postValue(false)
            }
        }
    }
}
