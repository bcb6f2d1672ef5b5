/*
 * Carries the options for inviting participants, and every property defaults to false or empty.
 * selectedContactList is a mutable LinkedHashMap with untyped values that keeps insertion order.
 */
package org.galsavik.meet.planmeeting.ui.model

import org.galsavik.meet.network.models.UserInfo

data class MeetingInviteParticipantArgs(

    val isAddCoHost: Boolean = false,
    val selectedContactList: LinkedHashMap<String, Any> = LinkedHashMap(),
    val declinedUserIdList: List<String> = emptyList(),
    val allowParticipantsOnlyFromMyOrganisation: Boolean = false,
    val isRestrictedMeeting: Boolean = false,
    val isAddHost: Boolean = false,
    val scheduleOnBehalfList: List<UserInfo> = emptyList(),
    val isForScheduleOnBehalf: Boolean = false
)
