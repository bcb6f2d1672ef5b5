/*
 * Gson request body sending one emailId for a forgotten-password request.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequestBody(
    @SerializedName(value = "emailId") val emailId : String
)
