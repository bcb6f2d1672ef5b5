/*
 * Maps a single JSON success flag through Gson, defaulting to false.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

data class SuccessResponse(
    @SerializedName("success") var success: Boolean? = false
)
