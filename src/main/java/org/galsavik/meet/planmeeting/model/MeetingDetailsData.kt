/*
 * Immutable snapshot that pairs meeting details with a loading flag and a nullable error message.
 */
package org.galsavik.meet.planmeeting.model

import org.galsavik.meet.schedule.model.MeetingDetails

data class MeetingDetailsData(
    val meetingDetails: MeetingDetails = MeetingDetails(),
    val loading: Boolean = false,
    val error: String? = null
)
