/*
 * Pairs optional message text with a list of attachments and parcels them as the text, then a
 * count, then each attachment in turn.
 */
package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageComponent(
    @SerializedName("text") var text: String? = null,
    @SerializedName("attachments") var messageAttachments: List<MessageAttachment> = emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeInt(messageAttachments.size)
        // Each attachment writes its fields inline, so the reader must call
        // MessageAttachment.createFromParcel exactly count times.
        messageAttachments.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageComponent> {
        override fun createFromParcel(parcel: Parcel) = MessageComponent(
            parcel.readString(),
            ArrayList<MessageAttachment>().apply {
                // The count is read before any attachment; an empty list writes 0 and restores an
                // empty ArrayList.
                val count = parcel.readInt()
                repeat(count) { add(MessageAttachment.createFromParcel(parcel)) }
            }
        )
        override fun newArray(size: Int): Array<MessageComponent?> = arrayOfNulls(size)
    }
}
