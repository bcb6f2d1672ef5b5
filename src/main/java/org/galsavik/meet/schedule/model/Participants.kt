/*
 * Holds a meeting participant that Gson fills from JSON by its SerializedName keys and that
 * Android components pass to each other as a Parcelable. Equality and hashing depend on the
 * participant type. JMB, OTHERS and any unknown type compare by email, OTT by phone number, GROUP
 * by group id, and a VC participant equals only itself. writeToParcel and Creator.createFromParcel
 * must keep the same field order and the same presence flags, so a field added to one must be
 * added to the other at the same position.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import org.galsavik.meet.network.models.ProfilePicMetaData
import com.google.gson.annotations.SerializedName

data class Participants(
    @JvmField
    @SerializedName("userId")
    var userId: String? = "",
    @JvmField
    @SerializedName("status")
    val status: String? = "",
    @JvmField
    @SerializedName("statusFor")
    val statusFor: String? = "",
    @JvmField
    @SerializedName("name")
    var name: String = "",
    @JvmField
    @SerializedName("lname")
    var lname: String = "",
    @JvmField
    @SerializedName("email")
    var email: String? = "",
    @JvmField
    @SerializedName("phoneNo")
    var phoneNo: String? = "",
    @JvmField
    @SerializedName("imageMeta")
    var imageMeta: ProfilePicMetaData? = null,
    @JvmField
    @SerializedName("groupId")
    var groupId: String? = null,
    @JvmField
    @SerializedName("userIdList")
    var userIdList: List<String> = listOf(),
    @JvmField
    @SerializedName("emailIdList")
    var emailIdList: List<String> = listOf(),
    private var participantType: String? = "JMB",
    @JvmField
    @SerializedName("isHost")
    var isHost: Boolean? = false,
    @JvmField
    @SerializedName("isCoHost")
    var isCoHost: Boolean? = false,
    @SerializedName("isForSingleInstance")
    var isForSingleInstance: Boolean? = false,
) : Parcelable {
    /**
     * A null stored type reads as JMB, for example after a JSON null or a parcel that carried
     * null, so equality and hashing then key on email.
     */
    fun getParticipantType(): String = participantType ?: "JMB"

    /**
     * This constructor always sets lname to empty. It leaves status, statusFor, imageMeta and
     * isForSingleInstance at the primary constructor's defaults.
     */
    constructor(
        userId: String,
        name: String,
        email: String,
        phoneNo: String,
        groupId: String,
        userIdList: List<String>,
        emailIdList: List<String>,
        participantType: String,
        isHost: Boolean? = false,
        isCoHost: Boolean? = false
    ) : this(
        userId = userId,
        name = name,
        lname = "",
        email = email,
        phoneNo = phoneNo,
        groupId = groupId,
        userIdList = userIdList,
        emailIdList = emailIdList,
        participantType = participantType,
        isHost = isHost,
        isCoHost = isCoHost
    )

    // Identity depends on the participant type; VC participants never match another instance.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || (other.javaClass != Participants::class.java)) {
            return false
        }
        val p2 = other as Participants
        if (identityKind() != p2.identityKind()) {
            return false
        }
        // The kinds already match here, so both sides compare the same key. For VC, a different
        // instance gives false, because the identity check above is the only way a VC participant
        // can be equal.
        return when (getParticipantType()) {
            "JMB" -> email == p2.email
            "OTT" -> phoneNo == p2.phoneNo
            "GROUP" -> groupId == p2.groupId
            "VC" -> false
            "OTHERS" -> email == p2.email
            else -> email == p2.email
        }
    }

    private fun identityKind(): String = when (getParticipantType()) {
        "OTT", "GROUP", "VC" -> getParticipantType()
        else -> "EMAIL"
    }

    /**
     * This must stay consistent with equals. Email-keyed types hash the same way, so a JMB and an
     * OTHERS participant that are equal share a hash. Every VC participant hashes to 0, which is
     * valid because it is equal only to itself.
     */
    override fun hashCode(): Int {
        return when (getParticipantType()) {
            "JMB" -> Objects.hash(email)
            "VC" -> 0
            "OTHERS" -> Objects.hash(email)
            "OTT" -> Objects.hash(phoneNo)
            "GROUP" -> Objects.hash(groupId)
            else -> Objects.hash(email)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(status)
        out.writeString(statusFor)
        out.writeString(name)
        out.writeString(lname)
        out.writeString(email)
        out.writeString(phoneNo)
        // A one-int presence flag comes before the optional payload, and createFromParcel reads
        // that flag first.
        if (imageMeta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageMeta!!.writeToParcel(out, flags)
        }
        out.writeString(groupId)
        out.writeStringList(userIdList)
        out.writeStringList(emailIdList)
        out.writeString(participantType)
        // A nullable Boolean is written as a presence flag followed by its value. For example,
        // true is written as 1,1, false as 1,0 and null as a single 0.
        if (isHost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isHost!!) 1 else 0)
        }
        if (isCoHost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCoHost!!) 1 else 0)
        }
        if (isForSingleInstance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isForSingleInstance!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Participants> {
        override fun createFromParcel(parcel: Parcel): Participants {
            return Participants(
                userId = parcel.readString(),
                status = parcel.readString(),
                statusFor = parcel.readString(),
                name = parcel.readString()!!,
                lname = parcel.readString()!!,
                email = parcel.readString(),
                phoneNo = parcel.readString(),
                imageMeta = if (parcel.readInt() == 0) null else ProfilePicMetaData.CREATOR.createFromParcel(parcel),
                groupId = parcel.readString(),
                userIdList = parcel.createStringArrayList()!!,
                emailIdList = parcel.createStringArrayList()!!,
                participantType = parcel.readString(),
                isHost = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isCoHost = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isForSingleInstance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Participants?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Participants> = Creator()
    }
}
