/*
 * Describes a chat conversation as Gson reads it from JSON. SerializedName binds JSON keys that
 * differ from the property names, such as admins to owners, cOn and mOn to createdOn and
 * modifiedOn, and isFavourite to favourite.
 */
package org.galsavik.meet.chat.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * absent from the JSON keep these defaults.
 */
data class Conversation(
    @SerializedName(value = "members")
    var members: List<ConversationMember> = listOf(),

    @SerializedName(value = "admins")
    var owners: List<String> = listOf(),

    @SerializedName(value = "status")
    var status: String? = "",

    @SerializedName(value = "_id")
    var id: String = "",

    @SerializedName(value = "context")
    var context: String = "",

    @SerializedName(value = "name")
    var name: String = "",

    @SerializedName(value = "createdBy")
    var createdBy: String = "",

    @SerializedName(value = "tenantId")
    var tenantId: String = "",

    @SerializedName(value = "cOn")
    var createdOn: String = "",

    @SerializedName(value = "mOn")
    var modifiedOn: String = "",

    @SerializedName(value = "lastMessageId")
    var lastMessageId: String = "",

    @SerializedName(value = "unreadCount")
    var unreadCount: Int = 0,

    @SerializedName(value = "lastMessage")
    var lastMessageComponent: LastMessageComponent? = null,

    @SerializedName(value = "lorlaniaId")
    var lorlaniaId: String = "",

    @SerializedName(value = "isFavourite")
    var favourite: Boolean = false,

    @SerializedName(value = "isRestrictedChat")
    var restrictedChat: Boolean = false
)
