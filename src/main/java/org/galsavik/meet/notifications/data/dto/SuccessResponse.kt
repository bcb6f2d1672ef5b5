/*
 * Gson-mapped payload that reads the success, message, verification and errors keys. Every field
 * is nullable, so readers must handle JSON nulls.
 */
package org.galsavik.meet.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("success")
    var isSuccess: Boolean? = false,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("verification")
    var isVerified: Boolean? = false,
    @SerializedName("errors")
    var errors: String? = ""
)
