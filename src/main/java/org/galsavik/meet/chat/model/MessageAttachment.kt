/*
 * Carries one chat attachment's links and file details, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on the same seven-string order, so adding, removing or
 * reordering a field means changing both.
 */
package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageAttachment(

    @SerializedName("imageTrancodedURL") var imageTrancodedURL: String = "",
    @SerializedName("downloadURL") var downloadURL: String = "",
    @SerializedName("streamingURL") var streamingURL: String = "",
    @SerializedName("documentURL") var documentURL: String = "",
    @SerializedName("fileName") var fileName: String = "",
    @SerializedName("fileSize") var fileSize: String = "",
    @SerializedName("fileID") var fileID: String = ""
) : Parcelable {

    /**
     * Writes the seven strings in constructor order, with no length or version marker, so the
     * reader relies on position alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageTrancodedURL)
        writeString(downloadURL)
        writeString(streamingURL)
        writeString(documentURL)
        writeString(fileName)
        writeString(fileSize)
        writeString(fileID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageAttachment> {
        /**
         * Reads the strings back by position into the constructor; the non-null assertions hold
         * because every field written is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel) = MessageAttachment(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<MessageAttachment?> = arrayOfNulls(size)
    }
}
