/*
 * Gson-mapped reply to a participant-type change, carrying only the success flag.
 */
package org.galsavik.meet.participants.data.model

import com.google.gson.annotations.SerializedName

data class ParticipantTypeResponse(
    @SerializedName("success")
    val success: Boolean
)
