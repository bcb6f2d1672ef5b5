/*
 * Holds one recipient's state for a message; when a key is missing, the ids stay null, status is
 * 0, and the unread and deleted flags are false.
 */
package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

data class Recipient(
    @SerializedName("messageId")
    val messageId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("unread")
    val isUnread: Boolean = false,
    @SerializedName("deleted")
    val isDeleted: Boolean = false
)
