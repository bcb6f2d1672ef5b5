/*
 * Carries a meeting's details together with an optional plan request as one value.
 */
package org.galsavik.meet.meeting.compose.model

import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * planMeetingRequest is a var, so it can be set or cleared later; isUpdated defaults to false.
 */
data class MeetingInfoArgs(val meetingDetails: MeetingDetails,
                           var planMeetingRequest: PlanMeetingRequest?,
                           val isUpdated: Boolean = false)
