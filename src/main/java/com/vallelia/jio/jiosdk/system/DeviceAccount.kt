/*
 * Holds a signed-in account's profile, storage figures and login details, and carries them between
 * Android components as a Parcelable. The raw login mode code is kept private, and loginMode turns
 * it into a display name, falling back to authProviderId when no code is set. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order and types, and CREATOR
 * rebuilds instances through that constructor. The masked getters return a fixed placeholder when
 * email or mobile is empty.
 */
package com.vallelia.jio.jiosdk.system

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.DateFormat
import com.vallelia.jio.jiosdk.autobackup.core.Util

class DeviceAccount() : Parcelable {

    private val googleMode: String = "Google"
    private val facebookMode: String = "Facebook"
    private val jioMode: String = "Jio"
    private val commonMode: String = "CommonAccount"

    var userId : String? = null
    var firstName : String? = null
    var lastName : String? = null
    var mobile : String? = null
    var email : String? = null
    var allocatedSpace : Long = 0
    var usedSpace : Long = 0
    var lastLogin : Long = 0
    var authProviderId : Int = 0

    private val maskPlaceholder = "XXXXXXXXXX"

    // Raw login mode as stored; the public getter maps it to a display name
    private var loginModeValue : String? = null

    /**
     * A non-empty code maps "G+" to Google, "FB" to Facebook and "JID", "OTP" or "ZLA" to Jio; any
     * other code is returned unchanged, so "XYZ" gives "XYZ". A null or empty code falls back to
     * authProviderId: 2, 3 and 5 give Google, Facebook and CommonAccount, and any other id,
     * including the default 0, gives Jio.
     */
    val loginMode : String?
        get() {
            if (!TextUtils.isEmpty(loginModeValue))
                return when (loginModeValue) {
                    "G+" -> {
                        googleMode
                    }
                    "FB" -> {
                        facebookMode
                    }
                    "JID", "OTP", "ZLA" -> {
                        jioMode
                    }
                    else -> {
                        loginModeValue
                    }
                }
            else {

                return when (authProviderId) {
                    2 -> {
                        googleMode
                    }
                    3 -> {
                        facebookMode
                    }
                    5 -> {
                        commonMode
                    }
                    else -> {
                        jioMode
                    }
                }
            }
        }

    fun setLoginMode(loginMode: String) {
        loginModeValue = loginMode
    }

    /**
     * lastLogin is read as epoch milliseconds and formatted with a 12-hour clock and AM/PM marker,
     * so the default 0 shows the epoch moment.
     */
    val lastLoginDate: String
        get() = DateFormat.format("dd MMM yyyy, hh:mm a", lastLogin).toString()

    /**
     * A null or empty email returns the placeholder without calling Util.maskEmail.
     */
    val maskedEmail: String
        get() = if (TextUtils.isEmpty(email)) maskPlaceholder else Util.maskEmail(email)

    val maskedMobile: String
        get() = if (TextUtils.isEmpty(mobile)) maskPlaceholder else Util.maskMobile(
            mobile
        )

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a change to one side
     * shifts every later field on the other.
     */
    constructor(parcel: Parcel) : this() {

        userId = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        mobile = parcel.readString()
        email = parcel.readString()
        allocatedSpace = parcel.readLong()
        usedSpace = parcel.readLong()
        lastLogin = parcel.readLong()
        authProviderId = parcel.readInt()
        loginModeValue = parcel.readString()
    }

    /**
     * Leaves out userId and the space figures, and prints the raw mobile, email and login code
     * rather than the masked or mapped values.
     */
    override fun toString(): String {
        return "(" +
                "firstName:" + firstName +
                ", lastName:" + lastName +
                ", mobile:" + mobile +
                ", email:" + email +
                ", loginMode:" + loginModeValue +
                ", lastLogin:" + lastLogin +
                ", authProviderId:" + authProviderId +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeLong(allocatedSpace)
        parcel.writeLong(usedSpace)
        parcel.writeLong(lastLogin)
        parcel.writeInt(authProviderId)
        parcel.writeString(loginModeValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, so Kotlin exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<DeviceAccount> {
        override fun createFromParcel(parcel: Parcel): DeviceAccount {
            return DeviceAccount(parcel)
        }

        override fun newArray(size: Int): Array<DeviceAccount?> {
            return arrayOfNulls(size)
        }
    }
}
