/*
 * Models one invitation entry, a status plus an invitee e-mail, whose identity in sets and maps
 * rests on the e-mail alone.
 */
package org.galsavik.meet.network.models

import java.util.Objects
import com.google.gson.annotations.SerializedName

data class GetEmailResponse constructor(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("inviteeEmail")
    var inviteeEmail: String? = "",
) {
    // Two responses are equal only when both carry the same non-null invitee e-mail
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val getEmailResponse = other as GetEmailResponse
        // A null e-mail on either side makes the pair unequal, so an entry with null e-mail equals
        // only its own instance, never a copy.
        return if (inviteeEmail != null) {
            if (getEmailResponse.inviteeEmail != null) {
                inviteeEmail == getEmailResponse.inviteeEmail
            } else false
        } else false
    }

    override fun hashCode(): Int {
        // Hashes only the e-mail, so two entries that differ only in status hash alike.
        return Objects.hash(inviteeEmail)
    }
}
