/*
 * Holds three optional mail flags, named for reminder, cancellation and invitation. Gson maps them
 * to JSON, and they travel between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order so that null survives the round trip.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationsSend(
    @SerializedName("reminderMail")
    var reminderMail: Boolean? = null,
    @SerializedName("cancellationMail")
    var cancellationMail: Boolean? = null,
    @SerializedName("invitationMail")
    var invitationMail: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable flag is written as a presence int followed by its value as an int
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.apply {
            reminderMail?.let {
                val value = 1
                writeInt(value)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            cancellationMail?.let {
                val value = 1
                writeInt(value)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            invitationMail?.let {
                val value = 1
                writeInt(value)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<NotificationsSend> {
        override fun createFromParcel(parcel: Parcel): NotificationsSend {
            // Each read mirrors the write. A zero presence int gives null without reading a value
            // int, so a null flag takes one int and a set flag takes two. For example,
            // reminderMail = false writes 1, 0 and reads back as false.
            val reminderMail =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val cancellationMail =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val invitationMail =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return NotificationsSend(
                reminderMail,
                cancellationMail, invitationMail
            )
        }

        override fun newArray(size: Int): Array<NotificationsSend?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsSend> = Creator()
    }
}
