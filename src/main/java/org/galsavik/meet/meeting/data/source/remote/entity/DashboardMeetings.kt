package org.galsavik.meet.meeting.data.source.remote.entity

import org.galsavik.meet.schedule.model.HostInfo
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.webinar.model.Webinar
import sa.b

/**
 * Only topic and webinar are declared nullable; all other properties, including host and
 * participants, are non-null. Start, end, created and modified times are kept as strings and not
 * parsed here. Property names differ from their key strings for id, modifiedOn, createdOn and
 * host.
 */
data class DashboardMeetings(
    @field:b("_id") val id: String,
    @field:b("type") val type: String,
    @field:b("title") val title: String,
    @field:b("topic") val topic: String?,
    @field:b("isActive") val isActive: Boolean,
    @field:b("lorlaniaId") val lorlaniaId: String,
    @field:b("startTime") val startTime: String,
    @field:b("endTime") val endTime: String,
    @field:b("groupId") val groupId: String,
    @field:b("userId") val userId: String,
    @field:b("pin") val pin: String,
    @field:b("roomId") val roomId: String,
    @field:b("mOn") val modifiedOn: String,
    @field:b("ownerName") val ownerName: String,
    @field:b("ownerEmailId") val ownerEmailId: String,
    @field:b("ownerPhoneNo") val ownerPhoneNo: String,
    @field:b("isPinEnabled") val isPinEnabled: Boolean,
    @field:b("cOn") val createdOn: String,
    @field:b("hostInfo") val host: HostInfo,
    @field:b("participants") val participants: List<Participants>,
    @field:b("webinar") val webinar: Webinar?
)
