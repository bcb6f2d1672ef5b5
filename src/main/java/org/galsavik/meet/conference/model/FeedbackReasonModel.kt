/*
 * Gson-mapped feedback reason settings, defaulting to disabled with an empty reason list.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class FeedbackReasonModel(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("reasons")
    val reasons: List<Reason>? = listOf()
)
