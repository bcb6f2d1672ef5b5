/*
 * Carries a code and message pair, both nullable, read from JSON by Gson.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class Reason(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null
)
