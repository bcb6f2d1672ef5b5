/*
 * Holds the Gson-mapped recording list: recordingCount comes from numberOfRecordings, and
 * meetingStartDate from startTime, which may be null.
 */
package org.galsavik.meet.planmeeting.model

import com.google.gson.annotations.SerializedName

data class MeetingRecordingListResponse(
    @SerializedName("recordings")
    val recordings: List<MeetingRecording>,
    @SerializedName("numberOfRecordings")
    val recordingCount: Int,
    @SerializedName("startTime")
    val meetingStartDate: String?
)
