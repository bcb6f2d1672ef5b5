/*
 * Gson request body carrying one identity value under the "identity" key.
 */
package org.galsavik.meet.authentication.source.dto

import com.google.gson.annotations.SerializedName

data class EmailIdentityRequestBody(
    @SerializedName(value = "identity") val identity: String
)
