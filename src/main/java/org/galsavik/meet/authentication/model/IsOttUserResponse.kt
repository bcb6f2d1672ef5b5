/*
 * Gson maps the JSON "isOTT" flag here, defaulting to false when the field is missing.
 */
package org.galsavik.meet.authentication.model

import com.google.gson.annotations.SerializedName

data class IsOttUserResponse(
    @SerializedName("isOTT") val isOTT: Boolean = false
)
