package org.galsavik.meet.chat.model

import sa.b

data class Conversation(
    @b(value = "members")
    var members: List<ConversationMember> = listOf(),

    @b(value = "admins")
    var owners: List<String> = listOf(),

    @b(value = "status")
    var status: String? = "",

    @b(value = "_id")
    var id: String = "",

    @b(value = "context")
    var context: String = "",

    @b(value = "name")
    var name: String = "",

    @b(value = "createdBy")
    var createdBy: String = "",

    @b(value = "tenantId")
    var tenantId: String = "",

    @b(value = "cOn")
    var createdOn: String = "",

    @b(value = "mOn")
    var modifiedOn: String = "",

    @b(value = "lastMessageId")
    var lastMessageId: String = "",

    @b(value = "unreadCount")
    var unreadCount: Int = 0,

    @b(value = "lastMessage")
    var lastMessageComponent: LastMessageComponent? = null,

    @b(value = "lorlaniaId")
    var lorlaniaId: String = "",

    @b(value = "isFavourite")
    var favourite: Boolean = false,

    @b(value = "isRestrictedChat")
    var restrictedChat: Boolean = false
)
