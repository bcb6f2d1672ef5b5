/*
 * Holds the parameters for joining a meeting in one mutable, Serializable data class, so the whole
 * set can travel as a single object through Java serialization.
 */
package org.galsavik.meet.meeting.model

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later
 * by name. Some nullable fields start as empty strings and others as null, so readers must tell
 * null from blank. The generated equals, hashCode and copy cover all constructor properties.
 */
data class JoinMeetingDetails(
    var captchaId: String = "",
    var captchaText: String = "",
    var hash: String? = "",
    var pin: String = "",
    var extension: String? = "",
    var isLoggedIn: Boolean = false,
    var isBRPolling: Boolean? = false,
    var isFromJoinMeeting: Boolean = false,
    var isMeetingIdFlow: Boolean = false,
    var memberName: String = "",
    var userId: String = "",
    var meetingIdUrl: String = "",
    var isRecentCall: Boolean = false,
    var isOwner: Boolean = false,
    var transferCall: Boolean = false,
    var caseId: String? = null,
    var courtNo: String? = null,
    var userRole: String? = null,
    var isFromAddTransferCall: Boolean? = null,
    var isAgoraMeeting: Boolean = false,
    var groupName: String? = null,
    var guestFirstName: String = "",
    var guestLastName: String = "",
    var guestEmail: String = "",
    var isSessionEnabled: Boolean? = false,
    var sessionParentMeetingId: String? = "",
    var lastSessionEndTime: String? = "",
    var invitedParticipantCount: Int = 0,
    var mediaEngine: String = "",
    var roomSpeakerCount: Int = 0
) : Serializable
