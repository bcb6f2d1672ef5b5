/*
 * Gson-mapped body carrying four non-null string identifiers; JSON keys match property names,
 * including the capitalized roomID key.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class VCEndRequestBody(
    @SerializedName("meetingId")
    val meetingId: String,
    @SerializedName("roomID")
    val roomID: String,
    @SerializedName("participantID")
    val participantID: String,
    @SerializedName("historyId")
    val historyId: String
)
