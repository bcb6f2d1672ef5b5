/*
 * Holds one chat message as Gson maps it from JSON, renaming terse or generic keys such as _id,
 * createdBy, threadId, cOn and mOn to clearer properties. Identity fields default to empty strings
 * and recipients to an empty list, while the other fields stay null when absent.
 */
package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, which keeps these defaults in place for keys the JSON omits.
 */
data class ChatMessage(
    @SerializedName("_id")
    val messageId: String = "",

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("createdBy")
    val senderId: String = "",

    @SerializedName("threadId")
    val conversationId: String = "",

    @SerializedName("tenantId")
    val tenantId: String? = null,

    @SerializedName("cOn")
    val createdOn: String? = null,

    @SerializedName("mOn")
    val modifiedOn: String? = null,

    @SerializedName("creatorsName")
    val creatorsName: String? = null,

    @SerializedName("creatorsLName")
    val creatorsLName: String? = null,

    @SerializedName("creatorsEmail")
    val creatorsEmail: String? = null,

    @SerializedName("creatorsphoneNo")
    val creatorPhoneNo: String? = null,

    @SerializedName("messageComponent")
    val messageComponent: MessageComponent? = null,

    @SerializedName("systemComponent")
    val chatSystemComponent: ChatSystemComponent? = null,

    @SerializedName("recipients")
    val recipients: ArrayList<Recipient> = arrayListOf(),

    @SerializedName("lorlaniaId")
    val lorlaNiaId: String? = null
)
