/*
 * Holds webinar settings parsed from JSON by Gson, with nested activation, options, registration,
 * portal and session objects, and parcels them by hand. writeToParcel writes the nine fields in
 * declaration order, each nullable one behind a presence int. Creator.createFromParcel reads them
 * in exactly that order and hands nested objects to their own creators. Adding, removing or
 * reordering a field must be done in both places, or every later read shifts.
 */
package org.galsavik.meet.webinar.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class WebinarDetails(
    @SerializedName("activation")
    val activation: Activation? = null,
    @SerializedName("broadcasting")
    val broadcasting: Boolean? = false,
    @SerializedName("enabled")
    val enabled: Boolean? = false,
    @SerializedName("options")
    val options: Options? = null,
    @SerializedName("qnaTimeLimit")
    val qnaTimeLimit: Int? = 0,
    @SerializedName("registration")
    val registration: Registration? = null,
    @SerializedName("webinarPortal")
    val webinarPortal: WebinarPortal? = null,
    @SerializedName("logoUrl")
    var logoUrl: String? = null,
    @SerializedName("sessions")
    var sessions: Session? = null
): Parcelable {
    class Creator : Parcelable.Creator<WebinarDetails> {
        override fun createFromParcel(parcel: Parcel): WebinarDetails {
            // Each argument reads its flag before its value, so the arguments must stay in
            // constructor order. For example, a qnaTimeLimit of 30 is read as 1 then 30, while a
            // null one uses up only the 0.
            return WebinarDetails(
                if (parcel.readInt() == 0) null else Activation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<Options>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<Registration>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<WebinarPortal>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) Session.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<WebinarDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebinarDetails> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        val activation = this.activation
        if (activation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields straight into the same parcel, so its
            // creator must read exactly what it writes, or the fields after it will not line up.
            activation.writeToParcel(parcel, flags)
        }
        val broadcasting = this.broadcasting
        if (broadcasting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (broadcasting) 1 else 0)
        }
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        val options = this.options
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            options.writeToParcel(parcel, flags)
        }
        val qnaTimeLimit = this.qnaTimeLimit
        if (qnaTimeLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qnaTimeLimit)
        }
        val registration = this.registration
        if (registration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            registration.writeToParcel(parcel, flags)
        }
        val webinarPortal = this.webinarPortal
        if (webinarPortal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            webinarPortal.writeToParcel(parcel, flags)
        }
        // There is no presence flag here because Parcel.writeString records null itself, and
        // readString in the creator restores it.
        parcel.writeString(logoUrl)
        // The creator reads this flag with the test inverted (nonzero means present), which still
        // matches the 1/0 written here.
        val sessions = this.sessions
        if (sessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
