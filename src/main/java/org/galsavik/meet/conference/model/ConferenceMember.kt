/*
 * Models a conference participant that Gson fills from the JSON keys named in @SerializedName and
 * that Android can pass around as a Parcel. The Parcel constructor reads fields in the same order
 * writeToParcel writes them, and imageMeta is preceded by a 1/0 presence flag. equals and hashCode
 * replace the data-class versions so two members match by userId, falling back to id.
 */
package org.galsavik.meet.conference.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import org.galsavik.meet.network.models.ProfilePicMetaData
import java.util.Objects

public data class ConferenceMember(
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("isReceived")
    var isReceived: Boolean = false,
    @SerializedName("phoneNo")
    var phoneNo: String? = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("tenantId")
    var tenantId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("lname")
    var lName: String = "",
    @SerializedName("inAnActiveCall")
    var inAnActiveCall: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("vcId")
    var vcId: String = "",
    @SerializedName("isFavourite")
    val isFavourite: Boolean = false,
    @SerializedName("fabId")
    val fabId: String? = "",
    @SerializedName("ipaddress")
    var ipaddress: String = "",
    @Ignore
    @SerializedName("imageMeta")
    var imageMeta: ProfilePicMetaData? = null
) : Parcelable {

    /**
     * Any change to field order here must be mirrored in writeToParcel; phoneNo and fabId are read
     * without assertion so they may come back null, while the other strings throw if null was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0)
            null
        else ProfilePicMetaData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeInt(if (isReceived) 1 else 0)
        // writeString accepts null, and the constructor reads it back as null for this nullable
        // field.
        parcel.writeString(phoneNo)
        parcel.writeString(email)
        parcel.writeString(tenantId)
        parcel.writeString(name)
        parcel.writeString(lName)
        parcel.writeString(inAnActiveCall)
        parcel.writeString(type)
        parcel.writeString(vcId)
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeString(fabId)
        parcel.writeString(ipaddress)
        // The flag int lets the reader tell an absent image apart from one whose fields follow.
        if (imageMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageMeta!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Assigns the isReceived flag, with the same effect as setting the property directly.
     */
    fun setIsReceived(isReceived: Boolean) {
        this.isReceived = isReceived
    }

    override fun describeContents(): Int {
        return 0
    }

    // Members match by userId, or by id when neither member has a userId.
    override fun equals(other: Any?): Boolean {
        // Anything null, or not exactly of class ConferenceMember, falls through to false.
        if (other != null && other.javaClass == ConferenceMember::class.java) {
            val userId1: String
            val userId2: String
            val confMember = other as ConferenceMember
            // If either userId is non-empty, userIds are compared; otherwise ids are. For example,
            // other(userId="", id="a") does not equal this(userId="u", id="a").
            if (!TextUtils.isEmpty(confMember.userId) || !TextUtils.isEmpty(this.userId)) {
                userId1 = confMember.userId
                userId2 = this.userId
            } else {
                userId1 = confMember.id
                userId2 = this.id
            }
            return userId1 == userId2
        }
        return false
    }

    /**
     * Hashes userId, or id when userId is empty, matching the key equals compares.
     */
    override fun hashCode(): Int {
        // For example, userId "" with id "a" hashes "a", while userId "u" hashes "u" whatever the
        // id; Objects.hashCode maps null to 0.
        return Objects.hashCode(if (TextUtils.isEmpty(userId)) id else userId)
    }

    companion object CREATOR : Parcelable.Creator<ConferenceMember> {
        override fun createFromParcel(parcel: Parcel): ConferenceMember {
            return ConferenceMember(parcel)
        }

        override fun newArray(size: Int): Array<ConferenceMember?> {
            return arrayOfNulls(size)
        }
    }
}
