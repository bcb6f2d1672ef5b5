/*
 * One answer choice; count and percentage may be null, and optionIndex maps to optionId.
 */
package org.galsavik.meet.webinar.model.polls

import com.google.gson.annotations.SerializedName

data class PollOption(
    @SerializedName("count") val count: Int?,
    @SerializedName("title") val title: String,
    @SerializedName("optionIndex") val optionId: Int,
    @SerializedName("percentage") val percentage: Double?
)
