package com.lorlania.core.network.api.chat.model

import sa.b

import java.util.ArrayList

data class ChatMessage(
    @b("_id")
    val messageId: String = "",

    @b("status")
    val status: String? = null,

    @b("type")
    val type: String? = null,

    @b("createdBy")
    val senderId: String = "",

    @b("threadId")
    val conversationId: String = "",

    @b("tenantId")
    val tenantId: String? = null,

    @b("cOn")
    val createdOn: String? = null,

    @b("mOn")
    val modifiedOn: String? = null,

    @b("creatorsName")
    val creatorsName: String? = null,

    @b("creatorsLName")
    val creatorsLName: String? = null,

    @b("creatorsEmail")
    val creatorsEmail: String? = null,

    @b("creatorsphoneNo")
    val creatorPhoneNo: String? = null,

    @b("messageComponent")
    val messageComponent: MessageComponent? = null,

    @b("systemComponent")
    val chatSystemComponent: ChatSystemComponent? = null,

    @b("recipients")
    val recipients: ArrayList<Recipient> = arrayListOf(),

    @b("lorlaniaId")
    val lorlaNiaId: String? = null
)
