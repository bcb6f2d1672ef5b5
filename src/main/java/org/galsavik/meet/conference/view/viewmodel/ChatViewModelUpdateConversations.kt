/*
 * Passes the conversations and their member rows to the conversations DAO in one call, leaving
 * both lists unchanged.
 */
package org.galsavik.meet.conference.view.viewmodel

import org.galsavik.meet.chat.model.ChatMemberEntity
import org.galsavik.meet.chat.model.ConversationEntity

internal fun ChatViewModel.updateConversations(conversations: List<ConversationEntity>, allConversationMembersEntities: List<ChatMemberEntity>) {
    conversationsDao.updateConversations(conversations, allConversationMembersEntities)
}
