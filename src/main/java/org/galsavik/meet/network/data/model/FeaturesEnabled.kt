package org.galsavik.meet.network.data.model

import sa.b

/**
 * audience, participants and recRetention have no defaults and must always be given. Every Boolean
 * flag defaults to false, so a flag that is left out stays off.
 */
data class FeaturesEnabled(@b("audience") val audience: Audience,
                           @b("classroomMode") val classroomMode: Boolean = false,
                           @b("cloudRecordingAccess") val cloudRecordingAccess: Boolean = false,
                           @b("fileSharing") val fileSharing: Boolean = false,
                           @b("forceChatMute") val forceChatMute: Boolean = false,
                           @b("liveStream") val liveStream: Boolean = false,
                           @b("organisationOnlyParticipants") val organisationOnlyParticipants: Boolean = false,
                           @b("participants") val participants: Participants,
                           @b("restrictedMeeting") val restrictedMeeting: Boolean = false,
                           @b("sipSupport") val sipSupport: Boolean = false,
                           @b("recRetention") val recRetention: RecRetention,
                           @b("breakoutRoom") val breakoutRoom: Boolean = false)
