/*
 * Holds one contact as Gson reads it from the keys named in SerializedName, keeping nullable raw
 * fields and exposing non-null accessors over them. Equality and hashing use only the resolved
 * userId. Sorting orders contacts by a display name built by getFullName, then by userId.
 */
package org.galsavik.meet.search.models

import org.galsavik.meet.network.models.ProfilePicMetaData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

data class Contact(
        @SerializedName("name") var _name: String? = "",
        @SerializedName("lname") var _lName: String? = "",
        @SerializedName("email") var _email: String? = "",
        @SerializedName("phoneNo") var _phoneNo: String? = "",
        @SerializedName("tenantId") var _tenantId: String? = "",
        @SerializedName("_id") var _id: String = "",
        @SerializedName("userId") var _userId: String? = "",
        @SerializedName("isActivated") var isActivated: Boolean = true,
        @SerializedName("type") var _type: String? = "",
        @SerializedName("imageMeta") var profileImage: ProfilePicMetaData? = null) :
    Serializable, Comparable<Contact> {
    /**
     * Each accessor turns a null raw field into an empty string on read and writes straight to the
     * raw field on set.
     */
    var name: String
        get() = _name ?: ""
        set(value) {
            _name = value
        }

    var lName: String
        get() = _lName ?: ""
        set(value) {
            _lName = value
        }

    var email: String
        get() = _email ?: ""
        set(value) {
            _email = value
        }

    var phoneNo: String
        get() = _phoneNo ?: ""
        set(value) {
            _phoneNo = value
        }

    var tenantId: String
        get() = _tenantId ?: ""
        set(value) {
            _tenantId = value
        }

    var type: String
        get() = _type ?: ""
        set(value) {
            _type = value
        }

    /**
     * Falls back to _id when _userId is null, so a contact keyed only by _id compares, hashes and
     * sorts by that value.
     */
    var userId: String
        get() = _userId ?: _id
        set(value) {
            _userId = value
        }

    /**
     * The parameters shadow the properties of the same name, and compareTo passes the non-null
     * accessors. If both parts are empty, a fixed placeholder name is returned.
     */
    private fun getFullName(_name: String?, _lName: String?): String {
        return when {
            _name.isNullOrEmpty() && _lName.isNullOrEmpty() -> {
                "LorlaNia User"
            }
            // The literal text null counts as missing. Name "Ann" with lName "null" gives "Ann",
            // while name "null" with lName "Lee" falls through to the else branch and gives "Lee".
            !_name.isNullOrEmpty() && _name != "null" -> {
                when {
                    !_lName.isNullOrEmpty() && _lName != "null" -> {
                        _name + " " + _lName
                    }
                    else -> {
                        _name
                    }
                }
            }
            else -> {
                _lName ?: ""
            }
        }
    }

    /**
     * Replaces the data class equality over all constructor fields. Two contacts with different
     * names but the same userId are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {

        return if (this === other) true
        else {
            if (other == null || javaClass != other.javaClass) false
            else {
                val that = other as Contact
                return this.userId == that.userId
            }
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(userId)
    }

    override fun toString(): String {
        return "Contact(_name=$_name, _lName=$_lName, _email=$_email, _phoneNo=$_phoneNo, _tenantId=$_tenantId, _id=$_id, _userId=$_userId, isActivated=$isActivated, _type=$_type, profileImage=$profileImage)"
    }

    override fun compareTo(other: Contact): Int {
        // String.compareTo is case-sensitive, so "Zed" sorts before "bob".
        val result = getFullName(_name = this.name, _lName = this.lName).compareTo(getFullName(_name = other.name, _lName = other.lName))
        return when {
            result == 0 -> {
                // Ties break on userId in reverse order: equal names with userIds "a" and "b" put
                // "b" first.
                other.userId.compareTo(userId)

            }
            else -> {
                result
            }
        }
    }
}
