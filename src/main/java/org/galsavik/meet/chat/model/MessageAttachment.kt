package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable
import sa.b

data class MessageAttachment(

    @b("imageTrancodedURL") var imageTrancodedURL: String = "",
    @b("downloadURL") var downloadURL: String = "",
    @b("streamingURL") var streamingURL: String = "",
    @b("documentURL") var documentURL: String = "",
    @b("fileName") var fileName: String = "",
    @b("fileSize") var fileSize: String = "",
    @b("fileID") var fileID: String = ""
) : Parcelable {

    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * any reordering or new field must be mirrored there.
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
         * Every field is written as a non-null string, so a null here means the parcel is out of
         * step, and !! throws.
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
