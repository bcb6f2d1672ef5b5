/*
 * Describes one contact that Room stores in the contacts_master table keyed by userId, that Gson
 * fills from JSON through the SerializedName keys, and that is passed between Android components
 * as a Parcelable. Properties marked @Ignore live in memory, JSON and parcels but get no table
 * column. Equality matches on email, userId or phone number rather than on all properties, and the
 * hash is constant to agree with it. writeToParcel and CREATOR.createFromParcel must handle the
 * same properties in the same order and encoding, or every value read after the first mismatch is
 * shifted.
 */
package org.galsavik.meet.contacts.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Objects
import org.galsavik.meet.network.models.ProfilePicMetaData
import com.google.gson.annotations.SerializedName

@Entity(tableName = "contacts_master")
data class LocalSyncContacts(

    @SerializedName("_id")
    var id: String = "",

    @SerializedName("userId")
    @ColumnInfo("userId")
    @PrimaryKey
    var userId: String = "",

    @SerializedName("name")
    @ColumnInfo("name")
    var name: String? = "",

    @ColumnInfo("lname")
    var lname: String? = "",

    @SerializedName("phoneNo")
    @ColumnInfo("phoneno")
    var phoneNo: String? = "",

    @SerializedName("email")
    @ColumnInfo("emailid")
    var emailid: String? = "",

    @SerializedName("pic")
    @ColumnInfo("pic")
    var pic: String = "",

    @SerializedName("fabId")
    var fav_id: String? = "",

    @SerializedName("tenantId")
    var tenantId: String = "",

    var isSelected: Boolean = false,

    @Ignore
    var onlineStatus: String? = "",

    var isIsonline: Boolean = false,

    @Ignore
    var isRegistered: Boolean = true,

    @Ignore
    var isHeader: Boolean = false,

    @SerializedName("userRole")
    @Ignore
    var userRole: String = "",

    @SerializedName("imageMeta")
    @Ignore
    var imageMeta: ProfilePicMetaData? = null,

    @Ignore
    var isExternalContact: Boolean = false,

    @Ignore
    var selectedFrom: String = "",

    @Ignore
    var phoneContactName: String? = "",

    var invited: Boolean = false

) : SelectedItemModel() {

    /**
     * Builds a contact from identity and picture data and passes every other property by position;
     * isRegistered is false here, so two such contacts without emails compare by phoneNo, not
     * userId.
     */
    constructor(
        userId: String,
        name: String? = "",
        lname: String? = "",
        imageMeta: ProfilePicMetaData?,
        email: String = "",
        phoneNo: String = ""
    ) : this(
        "", // id
        userId,
        name,
        lname,
        phoneNo,
        email,
        "", // pic
        "", // fav_id
        "", // tenantId
        false, // isSelected
        "", // onlineStatus
        false, // isIsonline
        false, // isRegistered
        false, // isHeader
        "", // userRole
        imageMeta,
        false, // isExternalContact
        "", // selectedFrom
        "", // phoneContactName
        false // invited
    )


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly this class, so an instance of any subclass never equals a
        // LocalSyncContacts.
        if (other == null || LocalSyncContacts::class.java != other.javaClass) return false
        val that = other as LocalSyncContacts
        // Match by e-mail when both have one, else by userId for registered contacts, else by phone number.
        return if (!TextUtils.isEmpty(emailid) && !TextUtils.isEmpty(that.emailid)) {
            emailid == that.emailid
        } else {
            // For example, if either side's emailid is null or empty, the email branch is skipped;
            // when both are registered, only userId counts and different phone numbers are
            // ignored.
            if (isRegistered && that.isRegistered) {
                userId == that.userId
            } else {
                // Reached when either side is unregistered; two contacts whose phoneNo is null are
                // then equal.
                phoneNo == that.phoneNo
            }
        }
    }

    /**
     * Every instance lands in the same hash bucket, so HashSet and HashMap lookups fall back to
     * scanning with equals.
     */
    override fun hashCode(): Int {
        // equals can match on email, userId or phone, so only a constant hash agrees with it.
        return 0
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<LocalSyncContacts> = object : Parcelable.Creator<LocalSyncContacts> {
            override fun createFromParcel(parcel: Parcel): LocalSyncContacts {
                // Reads in exactly the order writeToParcel writes; each !! throws if its slot
                // holds null, which writeToParcel does not write for these non-null String
                // properties.
                return LocalSyncContacts(
                    id = parcel.readString()!!,
                    userId = parcel.readString()!!,
                    name = parcel.readString(),
                    lname = parcel.readString(),
                    phoneNo = parcel.readString(),
                    emailid = parcel.readString(),
                    pic = parcel.readString()!!,
                    fav_id = parcel.readString(),
                    tenantId = parcel.readString()!!,
                    isSelected = parcel.readInt() != 0,
                    onlineStatus = parcel.readString(),
                    isIsonline = parcel.readInt() != 0,
                    isRegistered = parcel.readInt() != 0,
                    isHeader = parcel.readInt() != 0,
                    userRole = parcel.readString()!!,
                    imageMeta = if (parcel.readInt() != 0) {
                        // A flag of 1 means writeToParcel put a nested ProfilePicMetaData right
                        // after it.
                        ProfilePicMetaData.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    isExternalContact = parcel.readInt() != 0,
                    selectedFrom = parcel.readString()!!,
                    phoneContactName = parcel.readString(),
                    invited = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LocalSyncContacts?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written by hand, so a new constructor property is missing from this text until it is added
     * here.
     */
    override fun toString(): String {
        return "LocalSyncContacts(id=$id, userId=$userId, name=$name, lname=$lname, phoneNo=$phoneNo, emailid=$emailid, pic=$pic, " +
                "fav_id=$fav_id, tenantId=$tenantId, isSelected=$isSelected, onlineStatus=$onlineStatus, isIsonline=$isIsonline, " +
                "isRegistered=$isRegistered, isHeader=$isHeader, userRole=$userRole, " +
                "imageMeta=$imageMeta, isExternalContact=$isExternalContact, selectedFrom=$selectedFrom, phoneContactName=$phoneContactName, " +
                "invited=$invited)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(userId)
            writeString(name)
            writeString(lname)
            writeString(phoneNo)
            writeString(emailid)
            writeString(pic)
            writeString(fav_id)
            writeString(tenantId)
            // Booleans travel as ints, 1 for true and 0 for false; createFromParcel reads any
            // non-zero value as true.
            writeInt(if (isSelected) 1 else 0)
            writeString(onlineStatus)
            writeInt(if (isIsonline) 1 else 0)
            writeInt(if (isRegistered) 1 else 0)
            writeInt(if (isHeader) 1 else 0)
            writeString(userRole)
            // Writes a presence flag before the nested object so the reader knows whether to parse
            // one; when imageMeta is null, only the 0 is written.
            if(imageMeta != null) {
                writeInt(1)
                imageMeta?.writeToParcel(parcel, flags)
            }else{
                writeInt(0)
            }
            writeInt(if (isExternalContact) 1 else 0)
            writeString(selectedFrom)
            writeString(phoneContactName)
            writeInt(if (invited) 1 else 0)
        }
    }
}
