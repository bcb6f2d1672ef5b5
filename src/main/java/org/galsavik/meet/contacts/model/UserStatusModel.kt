/*
 * Gson maps a user's online flag and status text, with the JSON key "isonline" bound to online.
 */
package org.galsavik.meet.contacts.model

import java.util.Objects
import com.google.gson.annotations.SerializedName

data class UserStatusModel (
        @SerializedName("userId")
        var userId: String? = null,

        @SerializedName("isonline")
        var online: Boolean = false,

        @SerializedName("status")
        var status: String? = null
)
{
        // Equality and hash depend on the user id only
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Comparing runtime classes means a subclass instance never equals a base instance
                // with the same id; two instances whose userId is null are equal.
                if (other == null || javaClass != other.javaClass) return false
                val that = other as UserStatusModel
                return userId == that.userId
        }

        override fun hashCode(): Int {
                // Hashing only userId keeps the hash in step with equals, so changing online or
                // status leaves the hash unchanged.
                return Objects.hash(userId)
        }
}
