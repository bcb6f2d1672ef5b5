/*
 * Gson request body carrying one user id under the key userId.
 */
package org.galsavik.meet.contacts.data.source.remote.entity

import com.google.gson.annotations.SerializedName

data class AcceptInvitationRequestBody(
    @SerializedName("userId")
    val userId: String
)
