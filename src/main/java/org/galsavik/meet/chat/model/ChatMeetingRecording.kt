/*
 * Holds recording metadata that Gson maps from JSON keys and that can travel inside an Android
 * Parcel. writeToParcel writes the seven properties in a fixed order, and the nested Creator reads
 * them back in that same order. Nullable longs are written as an int presence flag followed by the
 * value. The CREATOR companion field is how Android finds that Creator.
 */
package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatMeetingRecording(
    @SerializedName("_id")
    var recordingId: String? = "",
    @SerializedName("streamingURL")
    var recordingStreamingUrl: String? = "",
    @SerializedName("downloadURL")
    var recordingDownloadUrl: String? = "",
    @SerializedName("fileName")
    var recordingFileName: String? = "",
    @SerializedName("fileSize")
    var recordingFileSizeBytes: Long? = 0,
    @SerializedName("duration")
    var recordingDurationMilliSec: Long? = 0,
    @SerializedName("expiryTime")
    var recordingExpiryTime: String? = ""
) : Parcelable {


    /**
     * Reads values in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later read and corrupts the instance.
     */
    class Creator : Parcelable.Creator<ChatMeetingRecording> {
        override fun createFromParcel(parcel: Parcel): ChatMeetingRecording {
            // Nullable longs are preceded by a presence flag (0 = null)
            return ChatMeetingRecording(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of null slots of the requested size.
         */
        override fun newArray(size: Int): Array<ChatMeetingRecording?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMeetingRecording> = Creator()
    }

    override fun describeContents(): Int {
        // Zero means the parcelled contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(recordingId)
        out.writeString(recordingStreamingUrl)
        out.writeString(recordingDownloadUrl)
        out.writeString(recordingFileName)
        // A size of 2048 writes int 1 then long 2048, while null writes only int 0. The reader
        // therefore checks the flag before reading a long.
        if (recordingFileSizeBytes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(recordingFileSizeBytes!!)
        }
        if (recordingDurationMilliSec == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(recordingDurationMilliSec!!)
        }
        // Written last, to match the final readString in createFromParcel.
        out.writeString(recordingExpiryTime)

    }
}
