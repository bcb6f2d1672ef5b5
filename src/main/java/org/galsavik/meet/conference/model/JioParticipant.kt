/*
 * Models one conference participant that Gson fills from JSON, Android passes between components
 * as a Parcelable, and lists sort with hosts first. Updates arrive as fresher snapshots:
 * getModifiedParticipant keeps this participant's identity and takes the live media and role flags
 * from the snapshot. equals, hashCode, toString and the parcel cover all 22 constructor properties
 * but not status, which is declared in the body. writeToParcel and Creator.createFromParcel must
 * keep the same field order.
 */
package org.galsavik.meet.conference.model

import android.os.Parcel
import android.os.Parcelable
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.data.source.remote.entity.SciUserMetaData
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlin.jvm.Throws

data class JioParticipant(
    @SerializedName("participantName") @JvmField var name: String? = null,
    @SerializedName("participantUri") @JvmField var uri: String? = null,
    @SerializedName("EntityType") @JvmField var type: String? = null,
    @SerializedName("participantId") @JvmField var participantID: String? = null,
    @SerializedName("userId") @JvmField var userId: String? = null,
    @SerializedName("deviceId") @JvmField var deviceId: String? = null,
    @SerializedName("deviceType") @JvmField var deviceType: String? = null,
    @SerializedName("isSharingScreen") @JvmField var isSharingScreen: Boolean = false,
    @SerializedName("isHost") @JvmField var isHost: Boolean = false,
    @SerializedName("isCoHost") @JvmField var isCoHost: Boolean = false,
    @SerializedName("isHandRaise") @JvmField var isHandRaised: Boolean = false,
    @SerializedName("source") var source: String = "",
    @SerializedName("micStatus") var microPhoneStatus: Boolean = true,
    @SerializedName("cameraStatus") var cameraStatus: Boolean = true,
    @SerializedName("isHardMute") var isHardMute: Boolean = false,
    @SerializedName("isHardVideoMute") var isHardVideoMute: Boolean = false,
    @SerializedName("sciUserMetadata") val sciUserMetaData: SciUserMetaData? = null,
    @SerializedName("participantType") var participantType: String? = null,
    @SerializedName("participantJoinTime") var participantJoinTime: String = "",
    var isSCIOfficialMeeting: Boolean = false,
    var participantState: State = State.NONE,
    var ascendingOrder: Boolean = true
) : Parcelable, Cloneable, Comparable<JioParticipant> {

    fun getModifiedParticipant(jioParticipant: JioParticipant): JioParticipant {
        // copy() only copies constructor properties, so the returned participant has status back
        // at null. Name, IDs, isHost, participantState, join time and metadata stay as they were
        // on this one.
        val newParticipant = this.copy()
        newParticipant.microPhoneStatus = jioParticipant.microPhoneStatus
        newParticipant.cameraStatus = jioParticipant.cameraStatus
        newParticipant.isHandRaised = jioParticipant.isHandRaised
        newParticipant.isSharingScreen = jioParticipant.isSharingScreen
        newParticipant.isHardMute = jioParticipant.isHardMute
        newParticipant.isHardVideoMute = jioParticipant.isHardVideoMute
        newParticipant.source = jioParticipant.source
        newParticipant.isCoHost = jioParticipant.isCoHost
        newParticipant.participantType = jioParticipant.participantType
        newParticipant.isSCIOfficialMeeting = this.isSCIOfficialMeeting
        return newParticipant
    }

    // The match is case-sensitive and removes the prefix only once: "Guest_42" gives "42", "42"
    // stays "42", and a null ID stays null.
    val participantIdWithoutGuestPrefix: String?
        get()  = participantID?.removePrefix("Guest_")

    // Prefixes the case id to the name unless it is already there
    fun getParticipantWithUpdatedName(
        checkForOfficialMeeting: Boolean,
        isOfficialMeeting: Boolean,
        caseId: String,
        sharedPreferencesManager: SharedPreferencesManager
    ): JioParticipant {
        // The contains check lets repeated calls do nothing. With caseId "C12" and name "Ana", the
        // first call gives "C12 - Ana" and later calls see "C12" already present. A null name is
        // never changed.
        if (isOfficialMeeting && caseId.isValidAndNotEmpty() && name != null && !name!!.contains(caseId)) {
            if (checkForOfficialMeeting) {
                this.name = caseId + " - " + this.name
            } else {
                // When checkForOfficialMeeting is false, the prefixed name goes through
                // HelperUtility, and its result becomes the name.
                this.name = HelperUtility.getJoinMeetingPageUserName(
                    sharedPreferencesManager,
                    caseId + " - " + this.name
                )
            }
        }
        // This mutates and returns the same instance, not a copy, so every holder of this object
        // sees the new name.
        return this
    }

    // The match ignores case, and a null participantType gives false.
    val isAudience: Boolean
        get() = participantType?.equals("audience", true) == true

    // With no metadata or no account type the answer is true. Otherwise only the four listed
    // types, compared ignoring case, give false, so an empty or unknown type gives true.
    fun canMakeCoHost(): Boolean {
        val accountType = sciUserMetaData?.accountType
        return accountType == null
                || (!accountType.equals("Temporary", true) &&
                !accountType.equals("Advocate", true) &&
                !accountType.equals("Judge", true) &&
                !accountType.equals("Reporter", true))
    }

    companion object {
        /**
         * Keeps the participants whose participantType equals the given type ignoring case, e.g.
         * "Audience" matches "audience". Participants with a null type never match, and a null
         * list yields an empty list.
         */
        fun getNonSpeakerParticipants(
            participantType: String, participants: List<JioParticipant>?
        ): MutableList<JioParticipant> {
            val filteredParticipants =
                participants?.filterTo(ArrayList()) { it.participantType.equals(participantType, true) }
            // The result is always a new list, so callers may change it without touching the input
            // list.
            return ArrayList<JioParticipant>().apply {
                if (filteredParticipants != null) {
                    addAll(filteredParticipants)
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<JioParticipant> = Creator()
    }

    val isSpeaker: Boolean
        get() = participantType?.equals("speaker", true) == true

    // Hosts come first, the rest are ordered by name
    override fun compareTo(other: JioParticipant): Int {
        // A host always sorts before a non-host, whichever way the names compare. Among equals,
        // only the receiver's ascendingOrder picks the direction, and null names count as "".
        // Example: non-hosts "bob" and "Amy" with ascendingOrder true give "Amy" first, because
        // case is ignored.
        return when {
            isHost != other.isHost -> if (isHost) -1 else 1
            ascendingOrder -> name.orEmpty().compareTo(other.name.orEmpty(), ignoreCase = true)
            else -> other.name.orEmpty().compareTo(name.orEmpty(), ignoreCase = true)
        }
    }

    val isLocalParticipant: Boolean
        get() = participantState == State.LOCAL

    // Reads only the isCoHost flag. A participantState of COHOST does not make this true.
    fun isCoHostParticipant(): Boolean {
        return isCoHost
    }

    /**
     * Connection status as the room's participant list reports it ("connected", "disconnected",
     * ...). Read from JSON only; it is not parcelled and takes no part in equals or hashCode.
     */
    @SerializedName("status")
    var status: String? = null

    // The literal is the receiver, so a null status gives false rather than throwing. Case is
    // ignored, and "connected" does not count as connecting.
    fun isConnecting(): Boolean = "connecting".equals(status, true)

    fun isConnected(): Boolean = "connected".equals(status, true)

    // Combines the same 22 properties as equals, with multiplier 31 and 0 for nulls. Because these
    // are vars, changing one after the object is put in a hash set or used as a map key changes
    // its hash there.
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (participantID?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + isSharingScreen.hashCode()
        result = 31 * result + isHost.hashCode()
        result = 31 * result + isCoHost.hashCode()
        result = 31 * result + isHandRaised.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + microPhoneStatus.hashCode()
        result = 31 * result + cameraStatus.hashCode()
        result = 31 * result + isHardMute.hashCode()
        result = 31 * result + isHardVideoMute.hashCode()
        result = 31 * result + (sciUserMetaData?.hashCode() ?: 0)
        result = 31 * result + (participantType?.hashCode() ?: 0)
        result = 31 * result + participantJoinTime.hashCode()
        result = 31 * result + isSCIOfficialMeeting.hashCode()
        result = 31 * result + participantState.hashCode()
        result = 31 * result + ascendingOrder.hashCode()
        return result
    }

    // The parcel stores State by its name, and Creator rebuilds it with valueOf. Renaming a
    // constant therefore changes what is written and what can be read.
    enum class State {
        HOST,LOCAL,NONE,COHOST
    }

    // Object.clone copies fields shallowly, so the clone shares the sciUserMetaData instance.
    // Unlike copy(), it also keeps status.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): JioParticipant {
        return super.clone() as JioParticipant
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is JioParticipant) return false

        // Each check returns false at the first differing property. status is not compared, so two
        // participants that differ only in connection status are equal.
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
        if (sciUserMetaData != other.sciUserMetaData) return false
        if (participantType != other.participantType) return false
        if (participantJoinTime != other.participantJoinTime) return false
        if (isSCIOfficialMeeting != other.isSCIOfficialMeeting) return false
        if (participantState != other.participantState) return false
        if (ascendingOrder != other.ascendingOrder) return false

        return true
    }

    override fun toString(): String {
        return "JioParticipant(name=$name, uri=$uri, type=$type, participantID=$participantID, userId=$userId, deviceId=$deviceId, deviceType=$deviceType, isSharingScreen=$isSharingScreen, isHost=$isHost, isCoHost=$isCoHost, isHandRaised=$isHandRaised, source=$source, microPhoneStatus=$microPhoneStatus, cameraStatus=$cameraStatus, isHardMute=$isHardMute, isHardVideoMute=$isHardVideoMute, sciUserMetaData=$sciUserMetaData, participantType=$participantType, participantJoinTime=$participantJoinTime, isSCIOfficialMeeting=$isSCIOfficialMeeting, participantState=$participantState, ascendingOrder=$ascendingOrder)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Booleans go out as 1 or 0 ints, and a 0 or 1 flag comes before the metadata so the reader
    // knows whether any follows. State is written by name. Any change of order here must be
    // matched in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(uri)
            writeString(type)
            writeString(participantID)
            writeString(userId)
            writeString(deviceId)
            writeString(deviceType)
            writeInt(if (isSharingScreen) 1 else 0)
            writeInt(if (isHost) 1 else 0)
            writeInt(if (isCoHost) 1 else 0)
            writeInt(if (isHandRaised) 1 else 0)
            writeString(source)
            writeInt(if (microPhoneStatus) 1 else 0)
            writeInt(if (cameraStatus) 1 else 0)
            writeInt(if (isHardMute) 1 else 0)
            writeInt(if (isHardVideoMute) 1 else 0)
            if (sciUserMetaData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Metadata writes its own fields inline in this parcel, and Creator reads them
                // back through SciUserMetaData.CREATOR.
                sciUserMetaData?.writeToParcel(this, flags)
            }
            writeString(participantType)
            writeString(participantJoinTime)
            writeInt(if (isSCIOfficialMeeting) 1 else 0)
            writeString(participantState.name)
            writeInt(if (ascendingOrder) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<JioParticipant> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this list must follow
         * writeToParcel's order exactly. source and participantJoinTime are non-null when written,
         * so the !! holds for parcels made by writeToParcel. status is not in the parcel and comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): JioParticipant {
            return JioParticipant(
                name = parcel.readString(),
                uri = parcel.readString(),
                type = parcel.readString(),
                participantID = parcel.readString(),
                userId = parcel.readString(),
                deviceId = parcel.readString(),
                deviceType = parcel.readString(),
                isSharingScreen = parcel.readInt() != 0,
                isHost = parcel.readInt() != 0,
                isCoHost = parcel.readInt() != 0,
                isHandRaised = parcel.readInt() != 0,
                source = parcel.readString()!!,
                microPhoneStatus = parcel.readInt() != 0,
                cameraStatus = parcel.readInt() != 0,
                isHardMute = parcel.readInt() != 0,
                isHardVideoMute = parcel.readInt() !=0,
                sciUserMetaData = if(parcel.readInt() == 0) null else SciUserMetaData.CREATOR.createFromParcel(parcel),
                participantType = parcel.readString(),
                participantJoinTime =parcel.readString()!!,
                isSCIOfficialMeeting = parcel.readInt() != 0,
                participantState = State.valueOf(parcel.readString()!!),
                ascendingOrder = parcel.readInt() != 0,
            )
        }

        /**
         * Android uses this to build arrays of the parcelled type. Every slot starts null.
         */
        override fun newArray(size: Int): Array<JioParticipant?> {
            return arrayOfNulls(size)
        }
    }
}
