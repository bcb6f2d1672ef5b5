/*
 * Holds the meeting details and sharing options used to build an invitation, with every field
 * defaulted so callers set only what applies.
 */
package org.galsavik.meet.sharemeeting

import org.galsavik.meet.analytics.AnalyticsEvent
import org.galsavik.meet.dashboard.view.activity.presenter.intractor.ILaunchLorlaNiaContactsListener
import org.galsavik.meet.schedule.model.LegacyConnect

/**
 * Equality and copy cover every constructor field, including the listener and analytics
 * references. The three sharing flags, analytics, isNotRecurring and tillDate are fixed at
 * construction, while the rest stay mutable. isNotRecurring defaults to true.
 */
data class InvitationParams(
    var name: String = "",
    var meetingId: String = "",
    var password: String = "",
    var url: String = "",
    var addConferenceUri: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var duration: String = "",
    var topic: String? = null,
    var legacyConnect: LegacyConnect? = null,
    val tellOthers: Boolean = false,
    val shareToOnlyLorlaNiaContacts: Boolean = false,
    val canInviteLorlaNiaProContacts: Boolean = false,
    var meetingState: MeetingState = MeetingState.NONE,
    var isWebinar: Boolean = false,
    var onLaunchContactsListener: ILaunchLorlaNiaContactsListener? = null,
    val analytics: AnalyticsEvent? = null,
    var isGuest: Boolean = false,
    var isOfficialMeeting: Boolean = false,
    var invitedParticipantsCount: Int = 0,
    var vpin: String = "",
    val isNotRecurring: Boolean = true,
    val tillDate: String = "",
)
