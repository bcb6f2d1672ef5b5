/*
 * Pairs an enabled flag with an integer limit that Gson reads from JSON.
 */
package org.galsavik.meet.network.data.model

import com.google.gson.annotations.SerializedName

data class Participants(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("limit")
    val limit: Int = 0
)
