/*
 * Request body for OTP verification that carries a phone number and an OTP, plus optional sign-up
 * and login fields.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

/**
 * Only phoneNo and otp are required. Omitted optional fields default to null, and Gson drops null
 * fields from the JSON unless serializeNulls is enabled.
 */
data class VerifyOTPRequestBody(
    @SerializedName("phoneNo")
    val phoneNo: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("lname")
    val lname: String? = null,
    @SerializedName("dualLogin")
    val dualLogin: Boolean? = null,
    @SerializedName("token")
    val token: String? = null
)
