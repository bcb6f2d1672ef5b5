/*
 * Holds a Gson-mapped recording-processed message that pairs an event string with its data
 * payload.
 */
package org.galsavik.meet.planmeeting.model

import com.google.gson.annotations.SerializedName

data class MeetingRecordingProcessed(
    @SerializedName("event")
    val event: String,
    @SerializedName("data")
    val data: MeetingRecordingProcessedData
)
