/*
 * Holds a server reply that Gson fills from the JSON keys success and message.
 */
package org.galsavik.meet.participants.data.model

import com.google.gson.annotations.SerializedName

data class CoHostLimitResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
)
