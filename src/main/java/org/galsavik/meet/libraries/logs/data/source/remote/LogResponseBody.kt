/*
 * Reply to a log upload, read by Gson: success flag and returned id.
 */
package org.galsavik.meet.libraries.logs.data.source.remote

import com.google.gson.annotations.SerializedName

data class LogResponseBody(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("id") val id: String? = null
)
