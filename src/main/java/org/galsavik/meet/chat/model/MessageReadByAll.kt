/*
 * Holds an event name and an optional message id payload, mapped from JSON and parcelled with a
 * flag marking whether the payload is present.
 */
package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageReadByAll(

        @SerializedName("event") var event: String? = null,
        @SerializedName("data") var data: MessageIdData? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null event is written as a null string and read back as null.
        writeString(event)
        // A presence flag precedes the nested object: 1 when written, 0 when absent
        data?.run {
            writeInt(1)
            writeToParcel(dest, flags)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageReadByAll> {
        override fun createFromParcel(parcel: Parcel) = MessageReadByAll(
                parcel.readString(),
                parcel.run {
                    // A 0 flag yields null without reading further; any other value means
                    // MessageIdData's string follows, for example 1 and then the id.
                    when (readInt() == 0) {
                        true -> null
                        else -> MessageIdData.createFromParcel(parcel)
                    }
                })
        override fun newArray(size: Int): Array<MessageReadByAll?> = arrayOfNulls(size)
    }
}
