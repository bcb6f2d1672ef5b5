/*
 * Bundles a meeting's details with its plan-meeting request so both travel together; isUpdated is
 * false unless set.
 */
package org.galsavik.meet.planmeeting.model

import org.galsavik.meet.planmeeting.data.source.remote.dto.PlanMeetingRequest
import org.galsavik.meet.schedule.model.MeetingDetails

data class MeetingInfoArguments(val meetingDetails: MeetingDetails,
                                val planMeetingRequest: PlanMeetingRequest,
                                val isUpdated: Boolean = false)
