/*
 * Wraps a single message id so it can be mapped from JSON and parcelled as one non-null string,
 * restored by reading that string back.
 */
package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageIdData(@SerializedName("messageId") val messageId: String = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) { writeString(messageId) }
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageIdData> {
        override fun createFromParcel(parcel: Parcel) = MessageIdData(parcel.readString()!!)
        override fun newArray(size: Int): Array<MessageIdData?> = arrayOfNulls(size)
    }
}
