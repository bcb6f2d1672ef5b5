/*
 * Holds WhatsApp notification settings that Gson reads from the JSON keys shown, and lets them
 * travel between Android components as a Parcelable. The writer and the reader must keep the same
 * field order: enabled, number, showBanner, then usedWhatsappNotifFeature.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WhatsAppNotification(
    @SerializedName("enabled")
    val enabled: Boolean? = false,
    @SerializedName("number")
    val number: String? = "",
    @SerializedName("showBanner")
    val showBanner: Int? = 0,
    @SerializedName("usedWhatsappNotifFeature")
    val usedWhatsappNotifFeature: Boolean? = false
): Parcelable {

    companion object CREATOR: Parcelable.Creator<WhatsAppNotification> {
        /**
         * Reads the presence flag first, and reads the value only when the flag is not 0. For
         * example, enabled=true arrives as 1,1 and becomes true, while a null arrives as a lone 0.
         */
        override fun createFromParcel(source: Parcel) = WhatsAppNotification(
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<WhatsAppNotification>(size)
    }

    override fun describeContents() = 0

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans go into the parcel as the ints 1 and 0.
            dest.writeInt(if (enabled) 1 else 0)
        }
        // No flag is written here because writeString records null itself.
        dest.writeString(number)
        if (showBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(showBanner)
        }
        if (usedWhatsappNotifFeature == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (usedWhatsappNotifFeature) 1 else 0)
        }
    }
}
