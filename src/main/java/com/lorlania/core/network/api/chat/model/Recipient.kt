package com.lorlania.core.network.api.chat.model

import sa.b

/**
 * Every field has a default, so it can be built with no arguments. Status then starts at 0.
 */
data class Recipient(
    @b("messageId")
    val messageId: String? = null,
    @b("userId")
    val userId: String? = null,
    @b("status")
    val status: Int = 0,
    @b("unread")
    val isUnread: Boolean = false,
    @b("deleted")
    val isDeleted: Boolean = false
)
