package org.galsavik.meet.planmeeting.model

import sa.b

/**
 * event is free text, and nothing here checks that it fits the shape of data.
 */
data class MeetingRecordingProcessed(
    @b("event")
    val event: String,
    @b("data")
    val data: MeetingRecordingProcessedData
)
