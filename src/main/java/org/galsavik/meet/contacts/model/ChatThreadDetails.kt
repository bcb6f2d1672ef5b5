package org.galsavik.meet.contacts.model

import com.google.gson.annotations.SerializedName
import org.galsavik.meet.chat.model.ConversationMember
import org.galsavik.meet.chat.model.LastMessageComponent

/**
 * Only lastMessage is nullable and defaults to null. Every other field is non-null with no
 * default, so it must be supplied to build a thread. Property names match their SerializedName keys,
 * including _id and __v.
 */
data class ChatThreadDetails(
    @field:SerializedName("_id")
    val _id: String,
    @field:SerializedName("members")
    val members: List<ConversationMember>,
    @field:SerializedName("admins")
    val admins: List<String>,
    @field:SerializedName("status")
    val status: String,
    @field:SerializedName("context")
    val context: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("createdBy")
    val createdBy: String,
    @field:SerializedName("cOn")
    val cOn: String,
    @field:SerializedName("mOn")
    val mOn: String,
    @field:SerializedName("__v")
    val __v: Int,
    @field:SerializedName("lastMessageId")
    val lastMessageId: String,
    @field:SerializedName("unreadCount")
    val unreadCount: Int,
    @field:SerializedName("lastMessage")
    val lastMessage: LastMessageComponent? = null,
    @field:SerializedName("isRestrictedChat")
    val isRestrictedChat: Boolean
)
