/*
 * Request body that Gson serializes with the JSON keys phoneNo and code, including the private
 * fields.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

data class PhoneSignUpRequestBody(
    @SerializedName("phoneNo")
    private val phoneNo: String,
    @SerializedName("code")
    private val code: String,

)
