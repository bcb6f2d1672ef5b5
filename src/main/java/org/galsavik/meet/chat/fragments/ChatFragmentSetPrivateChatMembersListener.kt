/*
 * Callback run after a check on the selected participant. Only a true result cancels the
 * fragment's upload and then opens the private chat for that position and the conversation id.
 */
package org.galsavik.meet.chat.fragments

import org.galsavik.meet.chat.model.Conversation

internal class ChatFragmentSetPrivateChatMembersListener(
    private val fragment: ChatFragment,
    private val selectedPosition: Int,
    private val selectedParticipant: Conversation
) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        result?.let {
            if (it) {
                fragment.cancelUpload()
                fragment.openPrivateChatAfterSearch(
                    selectedPosition,
                    selectedParticipant.id
                )
            }
        }
    }
}
