/*
 * Gson login body that serializes username under the "email" key, plus the password.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

data class EmailLoginRequestBody(
    @SerializedName(value = "email") val username: String,
    @SerializedName(value = "password") val password: String
)
