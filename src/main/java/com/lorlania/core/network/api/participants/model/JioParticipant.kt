/*
 * Holds one call participant's details as Gson reads them from JSON, and lets the record be passed
 * through an Android Parcel, copied and sorted. writeToParcel and Creator.createFromParcel must
 * keep the same field order and encoding, because one writes exactly what the other reads back.
 * equals and hashCode cover the same nineteen fields. compareTo uses only isCoHost, name and the
 * receiver's ascendingOrder.
 */
package com.lorlania.core.network.api.participants.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * participantState and ascendingOrder have no SerializedName, so Gson matches them by their field
 * names; ascendingOrder only affects compareTo.
 */
data class JioParticipant(
    @SerializedName("participantName")
    var name: String? = null,
    @SerializedName("participantUri")
    var uri: String? = null,
    @SerializedName("EntityType") var type: String? = null,
    @SerializedName("participantId") var participantID: String = "",
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("deviceId") var deviceId: String? = null,
    @SerializedName("deviceType") var deviceType: String? = null,
    @SerializedName("isSharingScreen") var isSharingScreen: Boolean = false,
    @SerializedName("isHost") var isHost: Boolean = false,
    @SerializedName("isCoHost") var isCoHost: Boolean? = false,
    @SerializedName("isHandRaise") var isHandRaised: Boolean = false,
    @SerializedName("source") var source: String = "",
    @SerializedName("micStatus") var microPhoneStatus: Boolean = true,
    @SerializedName("cameraStatus") var cameraStatus: Boolean = true,
    @SerializedName("isHardMute") var isHardMute: Boolean = false,
    @SerializedName("isHardVideoMute") var isHardVideoMute: Boolean = false,
    @SerializedName("participantType") var participantType: String = "speaker",
    var participantState: State = State.NONE,
    var ascendingOrder: Boolean = true
) : Parcelable, Cloneable, Comparable<JioParticipant> {

    /**
     * hashCode folds the same nineteen fields that equals compares, so equal participants hash
     * alike. Because every field is a var, changing one on an element already in a hash set, or on
     * a map key, changes its hash.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field; a null string adds 0 and a Boolean
        // flag adds 1 or 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + participantID.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (if (isSharingScreen) 1 else 0)
        result = 31 * result + (if (isHost) 1 else 0)
        // Kotlin's nullable hashCode gives 0 for null, while true and false give Boolean's own
        // hash values rather than 1 and 0.
        result = 31 * result + isCoHost.hashCode()
        result = 31 * result + (if (isHandRaised) 1 else 0)
        result = 31 * result + source.hashCode()
        result = 31 * result + (if (microPhoneStatus) 1 else 0)
        result = 31 * result + (if (cameraStatus) 1 else 0)
        result = 31 * result + (if (isHardMute) 1 else 0)
        result = 31 * result + (if (isHardVideoMute) 1 else 0)
        result = 31 * result + participantType.hashCode()
        result = 31 * result + participantState.hashCode()
        result = 31 * result + (if (ascendingOrder) 1 else 0)
        return result
    }

    /**
     * A null isCoHost counts as not a co-host.
     */
    fun isCoHostParticipant(): Boolean {
        return isCoHost ?: false
    }

    fun isHostParticipant(): Boolean {
        return isHost
    }

    /**
     * Fields are written in constructor order so that createFromParcel can pass them back
     * positionally; adding or moving a field needs the same change in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uri)
        parcel.writeString(type)
        parcel.writeString(participantID)
        parcel.writeString(userId)
        parcel.writeString(deviceId)
        parcel.writeString(deviceType)
        parcel.writeInt(if (isSharingScreen) 1 else 0)
        parcel.writeInt(if (isHost) 1 else 0)
        // A leading 1 marks a present value, a lone 0 marks null
        isCoHost?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isHandRaised) 1 else 0)
        parcel.writeString(source)
        parcel.writeInt(if (microPhoneStatus) 1 else 0)
        parcel.writeInt(if (cameraStatus) 1 else 0)
        parcel.writeInt(if (isHardMute) 1 else 0)
        parcel.writeInt(if (isHardVideoMute) 1 else 0)
        parcel.writeString(participantType)
        // The State is written by constant name, and the reader turns it back with valueOf, so the
        // name must still match a constant.
        parcel.writeString(participantState.name)
        parcel.writeInt(if (ascendingOrder) 1 else 0)
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    enum class State {
        HOST, LOCAL, NONE, COHOST
    }

    /**
     * Compares all nineteen fields, including ascendingOrder and participantState, so two records
     * with the same participantID are unequal if their sort direction differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JioParticipant) return false

        if (name != other.name) return false
        if (uri != other.uri) return false
        if (type != other.type) return false
        if (participantID != other.participantID) return false
        if (userId != other.userId) return false
        if (deviceId != other.deviceId) return false
        if (deviceType != other.deviceType) return false
        if (isSharingScreen != other.isSharingScreen) return false
        if (isHost != other.isHost) return false
        if (isCoHost != other.isCoHost) return false
        if (isHandRaised != other.isHandRaised) return false
        if (source != other.source) return false
        if (microPhoneStatus != other.microPhoneStatus) return false
        if (cameraStatus != other.cameraStatus) return false
        if (isHardMute != other.isHardMute) return false
        if (isHardVideoMute != other.isHardVideoMute) return false
        if (participantType != other.participantType) return false
        if (participantState != other.participantState) return false
        return ascendingOrder == other.ascendingOrder
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): JioParticipant {
        // Object.clone gives a shallow field copy, but every field is a String, Boolean or enum,
        // so the copy shares only immutable values.
        val clone = super.clone() as JioParticipant
        return clone
    }

    /**
     * Orders by isCoHost and name only, so a result of 0 does not imply equals; two different
     * participants both named "Sam" compare as 0.
     */
    override fun compareTo(other: JioParticipant): Int {
        // Co-hosts sort before everyone else; two co-hosts, like two others, go by name.
        if (isCoHost == true && other.isCoHost != true) return -1
        // The co-host check runs before ascendingOrder is read, so co-hosts lead descending lists
        // too. When both sides' ascendingOrder differ, only the receiver's direction is used.
        if (other.isCoHost == true && isCoHost != true) return 1
        // Compares names ignoring case, and descending order swaps the operands. A null name on
        // either side compares as "". For example, "alice" vs "Bob" ascending is negative, so
        // alice comes first.
        return if (ascendingOrder)
            name.orEmpty().compareTo(other.name.orEmpty(), ignoreCase = true)
        else
            other.name.orEmpty().compareTo(name.orEmpty(), ignoreCase = true)
    }

    override fun toString(): String {
        return "JioParticipant(" +
                "name=$name, uri=$uri, type=$type, " +
                "participantID=$participantID, userId=$userId, " +
                "deviceId=$deviceId, deviceType=$deviceType, " +
                "isSharingScreen=$isSharingScreen, isHost=$isHost, " +
                "isCoHost=$isCoHost, " +
                "isHandRaised=$isHandRaised, " +
                "source=$source, " +
                "microPhoneStatus=$microPhoneStatus, " +
                "cameraStatus=$cameraStatus, " +
                "isHardMute=$isHardMute, " +
                "isHardVideoMute=$isHardVideoMute, " +
                "participantType=$participantType, " +
                "participantState=$participantState, " +
                "ascendingOrder=$ascendingOrder)"
    }

    /**
     * Reads the values in the order writeToParcel wrote them; the !! calls hold because
     * participantID, source, participantType and the state name are always written from non-null
     * values.
     */
    class Creator : Parcelable.Creator<JioParticipant> {
        override fun createFromParcel(parcel: Parcel): JioParticipant {
            // Kotlin evaluates arguments left to right, so each read lands in the matching
            // constructor position. For isCoHost, a first int of 0 means null and nothing more is
            // read; otherwise a second int carries the value.
            return JioParticipant(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                State.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<JioParticipant?> {
            // Gives an array of nulls for the Parcel framework to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<JioParticipant> = Creator()
    }
}
