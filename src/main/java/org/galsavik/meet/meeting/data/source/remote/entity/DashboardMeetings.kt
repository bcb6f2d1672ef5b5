/*
 * Describes one dashboard meeting as Gson reads it from a remote JSON response. Each property is
 * bound to a JSON key through @SerializedName, so several Kotlin names differ from their keys
 * (_id, mOn, cOn, hostInfo). Start, end, created and modified times stay raw strings. Only topic
 * and webinar are declared nullable, and host, participants and webinar nest other model types.
 */
package org.galsavik.meet.meeting.data.source.remote.entity

import org.galsavik.meet.schedule.model.HostInfo
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.webinar.model.Webinar
import com.google.gson.annotations.SerializedName

data class DashboardMeetings(
    @field:SerializedName("_id") val id: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("topic") val topic: String?,
    @field:SerializedName("isActive") val isActive: Boolean,
    @field:SerializedName("lorlaniaId") val lorlaniaId: String,
    @field:SerializedName("startTime") val startTime: String,
    @field:SerializedName("endTime") val endTime: String,
    @field:SerializedName("groupId") val groupId: String,
    @field:SerializedName("userId") val userId: String,
    @field:SerializedName("pin") val pin: String,
    @field:SerializedName("roomId") val roomId: String,
    @field:SerializedName("mOn") val modifiedOn: String,
    @field:SerializedName("ownerName") val ownerName: String,
    @field:SerializedName("ownerEmailId") val ownerEmailId: String,
    @field:SerializedName("ownerPhoneNo") val ownerPhoneNo: String,
    @field:SerializedName("isPinEnabled") val isPinEnabled: Boolean,
    @field:SerializedName("cOn") val createdOn: String,
    @field:SerializedName("hostInfo") val host: HostInfo,
    @field:SerializedName("participants") val participants: List<Participants>,
    @field:SerializedName("webinar") val webinar: Webinar?
)
