package org.galsavik.meet.chat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sa.b

@Parcelize
data class Recipient(
    @field:b("messageId") var messageId: String? = null,
    @field:b("userId") var userId: String? = null,
    @field:b("status") var status: String? = "",
    @field:b("unread") var isUnread: Boolean = false,
    @field:b("deleted") var isDeleted: Boolean = false
) : Parcelable
