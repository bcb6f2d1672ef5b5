package org.galsavik.meet.contacts.model

import json.JsonKey
import org.galsavik.meet.chat.model.ConversationMember
import org.galsavik.meet.chat.model.LastMessageComponent

/**
 * Only lastMessage is nullable and defaults to null. Every other field is non-null with no
 * default, so it must be supplied to build a thread. Property names match their JsonKey keys,
 * including _id and __v.
 */
data class ChatThreadDetails(
    @field:JsonKey("_id")
    val _id: String,
    @field:JsonKey("members")
    val members: List<ConversationMember>,
    @field:JsonKey("admins")
    val admins: List<String>,
    @field:JsonKey("status")
    val status: String,
    @field:JsonKey("context")
    val context: String,
    @field:JsonKey("name")
    val name: String,
    @field:JsonKey("createdBy")
    val createdBy: String,
    @field:JsonKey("cOn")
    val cOn: String,
    @field:JsonKey("mOn")
    val mOn: String,
    @field:JsonKey("__v")
    val __v: Int,
    @field:JsonKey("lastMessageId")
    val lastMessageId: String,
    @field:JsonKey("unreadCount")
    val unreadCount: Int,
    @field:JsonKey("lastMessage")
    val lastMessage: LastMessageComponent? = null,
    @field:JsonKey("isRestrictedChat")
    val isRestrictedChat: Boolean
)
