/*
 * Carries a meeting's room identifiers together with role, breakout-room, media-engine and mode
 * flags as one mutable data class. Only the four room strings must be passed in, and every other
 * field has a default.
 */
package org.galsavik.meet.participants.data.model

import org.galsavik.meet.conference.MediaEngine
import org.galsavik.meet.conference.model.ConferenceBanerToast

/**
 * Every property is a var and is part of the generated equals and hashCode, so reassigning any
 * field changes both results.
 */
data class Extras(
    var roomId: String,
    var roomUrl: String,
    var roomKey: String,
    var meetingId: String,
    var ownerId: String? = null,
    var isOwner: Boolean = false,
    var isCoHostOwner: Boolean = false,
    var isTrueGroupOwner: Boolean = false,
    var breakoutRoomId: String? = null,
    var breakoutRoomName: String? = null,
    var isBreakOutRoomActive: Boolean = false,
    var mediaEngine: MediaEngine = MediaEngine.AGORA,
    var agoraUserId: Int? = null,
    var isAudioOnlyModeEnabled: Boolean = false,
    var isOfficialMeeting: Boolean = false,
    var isWebinar: Boolean = false,
    var scheduledMeetingId: String? = null,
    var isClassroomModeEnabled: Boolean = false,
    var isSpeaker: Boolean = false,
    var isGuest: Boolean = false,
    var isRestrictedMeeting: Boolean = false,
    var conferenceBanerToast: ConferenceBanerToast? = null,
)
