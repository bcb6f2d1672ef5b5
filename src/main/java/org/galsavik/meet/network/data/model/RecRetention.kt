/*
 * Wraps a single integer retention time in hours, read from the JSON key timeInHrs.
 */
package org.galsavik.meet.network.data.model

import com.google.gson.annotations.SerializedName

data class RecRetention(
    @SerializedName("timeInHrs")
    val timeInHrs: Int = 0
)
