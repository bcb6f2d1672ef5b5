/*
 * Holds one recipient's state for a message. Gson reads and writes it under the serialized names,
 * and Parcelable passes it between Android components.
 */
package org.galsavik.meet.chat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Recipient(
    @field:SerializedName("messageId") var messageId: String? = null,
    @field:SerializedName("userId") var userId: String? = null,
    @field:SerializedName("status") var status: String? = "",
    @field:SerializedName("unread") var isUnread: Boolean = false,
    @field:SerializedName("deleted") var isDeleted: Boolean = false
) : Parcelable
