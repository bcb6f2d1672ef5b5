/*
 * Gson-mapped phone book entry, read and written under the JSON keys name and phoneNo.
 */
package org.galsavik.meet.contacts.model

import java.util.Objects
import com.google.gson.annotations.SerializedName

 /**
    * Equality and hash code consider only the phone number.
*/
data class PhoneBookContact(
    @field:SerializedName("name")
    var name: String,
    @field:SerializedName("phoneNo")
    var phoneNumber: String
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Compares exact runtime classes, so a subclass instance never equals a plain
        // PhoneBookContact.
        if (o == null || javaClass != o::class.java) return false
        val contact = o as PhoneBookContact
        return phoneNumber == contact.phoneNumber
    }

    override fun hashCode(): Int {
        // Hashes only the phone number to stay consistent with equals, so same-number entries
        // collapse in sets.
        return Objects.hash(phoneNumber)
    }

    override fun toString(): String {
        return "PhoneBookContact{" +
                "name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}'
    }
}
