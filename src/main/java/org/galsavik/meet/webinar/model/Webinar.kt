/*
 * Groups a webinar's options, registration, activation, enabled and broadcasting flags, logo URL
 * and sessions, filled from JSON by Gson, and flattens them into a Parcel. writeToParcel writes
 * every field in declaration order, and createFromParcel reads them back in exactly that order.
 * Adding, removing or reordering a field therefore means changing both methods together, or every
 * later read shifts onto the wrong data.
 */
package org.galsavik.meet.webinar.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class Webinar(
    @SerializedName("options")
    var options: WebinarOptions? = null,
    @SerializedName("registration")
    var registration: WebinarRegistration? = null,
    @SerializedName("activation")
    var activation: WebinarActivation? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = false,
    @SerializedName("broadcasting")
    var broadcasting: Boolean? = false,
    @SerializedName("logoUrl")
    var logoUrl: String? = null,
    @SerializedName("sessions")
    var sessions: Session? = null,
) : Parcelable {
    /**
     * Every field except logoUrl is preceded by a 1/0 presence int, and a nested object writes
     * itself right after its 1; a null field costs only a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            options?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            registration?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            activation?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            enabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            broadcasting?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // There is no presence int here because writeString already records null, and
            // readString returns it.
            writeString(logoUrl)
            sessions?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<Webinar> {
        /**
         * Each argument pulls the next values from the same parcel cursor, so the constructor
         * argument order is also the read order. Options and registration get their creators
         * through parcelableCreator, while activation and sessions call their CREATOR objects
         * directly.
         */
        override fun createFromParcel(parcel: Parcel) =
            Webinar(
                parcel.run { if (readInt() == 0) null else parcelableCreator<WebinarOptions>().createFromParcel(this) },
                parcel.run { if (readInt() == 0) null else parcelableCreator<WebinarRegistration>().createFromParcel(this) },
                parcel.run { if (readInt() == 0) null else WebinarActivation.CREATOR.createFromParcel(this) },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else Session.CREATOR.createFromParcel(this) }
            )
        override fun newArray(size: Int): Array<Webinar?> = arrayOfNulls(size)
    }

}
