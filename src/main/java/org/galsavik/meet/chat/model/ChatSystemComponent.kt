/*
 * Holds a chat system message together with optional meeting recordings and an action string; Gson
 * maps it from JSON, and as a Parcelable it can be passed between Android components.
 * writeToParcel writes the message, then a presence flag, the recording count and each recording,
 * then the action. Creator.createFromParcel reads these values back in exactly that order, so the
 * two methods must be changed together.
 */
package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatSystemComponent(
    @SerializedName(value = "message")
    var systemComponentMessage: String = "",

    @SerializedName(value = "recordingUrl")
    var meetingRecordings: ArrayList<ChatMeetingRecording>? = null,

    @SerializedName(value = "action")
    var action: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatSystemComponent> = Creator()
    }

    class Creator : Parcelable.Creator<ChatSystemComponent> {
        /**
         * The `!!` relies on writeToParcel always writing the non-null message first. A flag of 0
         * restores null rather than an empty list.
         */
        override fun createFromParcel(parcel: Parcel) =
            ChatSystemComponent(
                parcel.readString()!!,
                // presence flag, then the element count, then each recording
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    val recordings = ArrayList<ChatMeetingRecording>(size)
                    // For example, two recordings were written as 1, 2 and then two recording
                    // blocks. Here the loop relies on ChatMeetingRecording.CREATOR reading exactly
                    // what each recording's writeToParcel wrote.
                    repeat(size) {
                        recordings.add(ChatMeetingRecording.CREATOR.createFromParcel(parcel))
                    }
                    recordings
                },
                parcel.readString(),
            )

        override fun newArray(size: Int) =
            arrayOfNulls<ChatSystemComponent?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(systemComponentMessage)
        // A local copy lets the null check smart-cast, since the property is a mutable var.
        val recordings = meetingRecordings
        if (recordings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recordings.size)
            for (recording in recordings) {
                recording.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(action)
    }
}
