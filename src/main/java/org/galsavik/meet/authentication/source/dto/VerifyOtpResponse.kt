/*
 * Holds Gson's parsed reply to OTP verification: the JWT and refresh token with their expiry
 * values, and the success, message, status, token and errors fields.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves any key missing from the JSON as null, so callers
 * must check success or the tokens before using them. The key names mix styles and must match the
 * server exactly, and the expiry values stay unparsed strings.
 */
data class VerifyOtpResponse(@SerializedName("jwt")
                             val jwt: String?,
                             @SerializedName("jwt_expires_on")
                             val jwtExpiresOn: String?,
                             @SerializedName("reftoken_expires_on")
                             val reftokenExpiresOn: String?,
                             @SerializedName("refToken")
                             val refToken: String?,
                             @SerializedName("success")
                             val success: Boolean?,
                             @SerializedName("message")
                             val message: String?,
                             @SerializedName("status")
                             val status: String?,
                             @SerializedName("token")
                             val token: String?,
                             @SerializedName("errors")
                             val errors: String?)
