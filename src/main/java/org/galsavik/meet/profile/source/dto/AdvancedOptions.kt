/*
 * Keeps each of the room's eleven option flags in three states (null, false, true) when it crosses
 * a Parcel. writeToParcel writes the values of flags() in order, and CREATOR reads the same number
 * of ints back into the constructor by position. A new flag therefore has to be added in three
 * places together: flags(), the count in List(11), and the argument list in createFromParcel.
 */
package org.galsavik.meet.profile.source.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The room's meeting options in the room-details response. Every flag is nullable: an option the
 * server leaves out stays null (callers compare with == true / ?: false).
 */
data class AdvancedOptions(
    @SerializedName("hostAudio") var hostAudio: Boolean? = null,
    @SerializedName("hostVideo") var hostVideo: Boolean? = null,
    @SerializedName("participantAudio") var participantAudio: Boolean? = null,
    @SerializedName("participantVideo") var participantVideo: Boolean? = null,
    @SerializedName("participantHardAudioMute") var participantHardAudioMute: Boolean? = null,
    @SerializedName("waitingRoom") var waitingRoom: Boolean? = null,
    @SerializedName("joinBeforeHost") var joinBeforeHost: Boolean? = null,
    @SerializedName("loggedInOnly") var loggedInOnly: Boolean? = null,
    @SerializedName("colleagueOnly") var colleagueOnly: Boolean? = null,
    @SerializedName("isPinEnabled") var isPinEnabled: Boolean? = null,
    @SerializedName("isClassroomMode") var isClassroomMode: Boolean? = null
) : Parcelable {

    /**
     * This order is the order on the wire. createFromParcel passes v[0] to v[10] to the
     * constructor by position, so this list has to follow the constructor's parameter order
     * exactly.
     */
    private fun flags() = listOf(
        hostAudio, hostVideo, participantAudio, participantVideo, participantHardAudioMute,
        waitingRoom, joinBeforeHost, loggedInOnly, colleagueOnly, isPinEnabled, isClassroomMode
    )

    /** Each flag as one int: -1 for null, 0 for false, 1 for true, in the constructor's order. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        flags().forEach { out.writeInt(if (it == null) -1 else if (it) 1 else 0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedOptions> = object : Parcelable.Creator<AdvancedOptions> {
            override fun createFromParcel(parcel: Parcel): AdvancedOptions {
                // Each int is decoded as negative to null, 0 to false and any other value to true.
                // For example, the ints -1, 0 and 1 come back as null, false and true.
                val v = List(11) { parcel.readInt().let { i -> if (i < 0) null else i != 0 } }
                return AdvancedOptions(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10])
            }

            // Only allocates the array; its slots start as null.
            override fun newArray(size: Int): Array<AdvancedOptions?> = arrayOfNulls(size)
        }
    }
}
