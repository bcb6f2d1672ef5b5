/*
 * Fills the caller's reference with the conversation for a chat id, choosing the DAO lookup by the
 * id's prefix.
 */
package org.galsavik.meet.conference.view.viewmodel

import kotlin.jvm.internal.Ref
import org.galsavik.meet.chat.model.ConversationEntity

// Picks the conversation lookup from the chat id prefix: one-to-one, group or history chat.
internal fun ChatViewModel.resolveConversation(conversationEntity: Ref.ObjectRef<ConversationEntity?>, letContext: String, owners: ArrayList<String>, context: String) {
    // A u- id reads owners[0], so owners must not be empty; an id with no known prefix, such as
    // p-1, sets the element to null.
    conversationEntity.element = if (letContext.startsWith("u-")) {
        conversationsDao.getConversationDetailsForOneToOneChat(owners[0], context)
    } else if (letContext.startsWith("g-")) {
        conversationsDao.getConversationDetailsForGroupChat(context)
    } else if (letContext.startsWith("ch-")) {
        conversationsDao.getConversationDetailsForHistoryChat(context)
    } else {
        null
    }
}
