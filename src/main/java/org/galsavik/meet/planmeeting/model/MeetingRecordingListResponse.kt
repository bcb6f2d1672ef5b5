package org.galsavik.meet.planmeeting.model

import sa.b

/**
 * recordingCount is kept apart from recordings, and nothing here checks that it matches the list
 * size.
 */
data class MeetingRecordingListResponse(
    @b("recordings")
    val recordings: List<MeetingRecording>,
    @b("numberOfRecordings")
    val recordingCount: Int,
    @b("startTime")
    val meetingStartDate: String?
)
