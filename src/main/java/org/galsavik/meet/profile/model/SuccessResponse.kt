/*
 * Success flag with an optional message; success has no default, so a missing "message" key
 * deserializes to null rather than empty.
 */
package org.galsavik.meet.profile.model

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String? = ""
)
