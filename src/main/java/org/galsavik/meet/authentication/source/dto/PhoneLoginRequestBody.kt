/*
 * Gson request body sending one phone number under the "phoneNo" key.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

data class PhoneLoginRequestBody (
    @SerializedName(value = "phoneNo") val phoneNo: String
)
