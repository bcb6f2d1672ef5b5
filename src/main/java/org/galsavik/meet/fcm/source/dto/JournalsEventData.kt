package org.galsavik.meet.fcm.source.dto

import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.schedule.model.CustomLiveStream
import org.galsavik.meet.schedule.model.CustomLiveStreamByLorlaNiaId
import org.galsavik.meet.schedule.model.FbLiveStream
import org.galsavik.meet.schedule.model.FbLiveStreamByLorlaNiaId
import org.galsavik.meet.schedule.model.YtLiveStream
import org.galsavik.meet.schedule.model.YtLiveStreamByLorlaNiaId
import org.galsavik.meet.webinar.model.Webinar
import org.galsavik.meet.webinar.model.WebinarDetails
import org.galsavik.meet.webinar.model.WebinarOptions
import org.galsavik.meet.webinar.model.WebinarTimerData
import json.JsonKey

/**
 * Several properties are bound to JSON keys that differ from their names: eventName reads "users",
 * host reads "historyId", isSoftMute reads "isSoftMuteisSoftMute", meetingIdOriginal reads
 * "meetingId" and betaTestingFlag reads "forBetaTesting". Renaming a property leaves the payload
 * key unchanged, because only the annotation string must match the payload. Every non-null
 * parameter without a default must be supplied when an instance is built. agoraMaxParticipants
 * (30), maxAudienceCount (100) and betaTestingFlag (false) fall back to those values only when the
 * argument is left out, and an explicit null stays null. The var properties can be reassigned
 * after construction, and because this is a data class, doing so changes equals and hashCode.
 */
data class JournalsEventData(
    @JsonKey("users") val eventName: List<User>,
    @JsonKey("owner") val owner: String,
    @JsonKey("title") val title: String,
    @JsonKey("isClassroomMode") val isClassroomMode: Boolean,
    @JsonKey("is_disconnect") val isDisconnect: String,
    @JsonKey("group_id") val groupId: String,
    @JsonKey("time") val time: Long,
    @JsonKey("participantEndPointType") val participantEndPointType: String,
    @JsonKey("participantEndPointName") val participantEndPointName: String,
    @JsonKey("machineIp") val machineIp: String,
    @JsonKey("lang") val lang: String,
    @JsonKey("mediaEngine") val mediaEngine: String,
    @JsonKey("historyId") val host: String,
    @JsonKey("room") val room: String,
    @JsonKey("room_id") val room_id: String,
    @JsonKey("callurl") val callurl: String,
    @JsonKey("extension") val extension: String,
    @JsonKey("roomPIN") val roomPIN: String,
    @JsonKey("lorlaniaId") val lorlaniaId: String,
    @JsonKey("vpin") val vpin: String,
    @JsonKey("owner_id") val ownerId: String,
    @JsonKey("owner_name") val ownerName: String,
    @JsonKey("owner_phoneNo") val ownerPhoneNo: String,
    @JsonKey("owner_emailId") val ownerEmailId: String,
    @JsonKey("isRestrictedMeeting") val isRestrictedMeeting: Boolean,
    @JsonKey("topic") val topic: String,
    @JsonKey("isPersonal") val isPersonal: Boolean,
    @JsonKey("isSoftMuteisSoftMute") val isSoftMute: Boolean,
    @JsonKey("isHardMute") val isHardMute: Boolean,
    @JsonKey("isSoftVideoMute") val isSoftVideoMute: Boolean,
    @JsonKey("isHardVideoMute") val isHardVideoMute: Boolean,
    @JsonKey("fblivestream") val fbLiveStream: FbLiveStream,
    @JsonKey("ytlivestream") val ytLiveStream: YtLiveStream,
    @JsonKey("customlivestream") val customLiveStream: CustomLiveStream,
    @JsonKey("customlivestreamByLorlaniaId") var customlivestreamByLorlaniaId: CustomLiveStreamByLorlaNiaId? = null,
    @JsonKey("fblivestreamByLorlaniaId") var fblivestreamByLorlaniaId: FbLiveStreamByLorlaNiaId? = null,
    @JsonKey("ytlivestreamByLorlaniaId") var ytlivestreamByLorlaniaId: YtLiveStreamByLorlaNiaId? = null,
    @JsonKey("agoraUid") val agoraUserId: Int,
    @JsonKey("agoraToken") val agoraToken: String,
    @JsonKey("agoraRtmToken") val agoraRtmToken: String,
    @JsonKey("hostId") val hostId: String,
    @JsonKey("isCoHost") val isCoHost: Boolean,
    @JsonKey("isSCIOfficial") val isSCIOfficial: Boolean,
    @JsonKey("speakerCount") val speakerCount: Int,
    @JsonKey("vcs") val vcs: List<VideoConferenceRoomModel>,
    @JsonKey("manualIps") val manualIps: List<VideoConferenceRoomModel>,
    @JsonKey("agoraMaxParticipants") val agoraMaxParticipants: Int? = 30,
    @JsonKey("maxAudienceCount") var maxAudienceCount: Int? = 100,
    @JsonKey("forBetaTesting") val betaTestingFlag: Boolean? = false,


    @JsonKey("meetingId") var meetingIdOriginal: String? = null,
    @JsonKey("scheduleMeetingId") var scheduleMeetingId: String? = null,
    @JsonKey("isWebinar") var isWebinarEnabled: Boolean = false,
    @JsonKey("parentMeetingId") var parentMeetingId: String? = null,
    @JsonKey("webinar") var webinar: Webinar? = null,
    @JsonKey("webinarOptions") var webinarOptions: WebinarOptions? = null,
    @JsonKey("webinarTimer") var webinarTimer: WebinarTimerData? = null,
    @JsonKey("webinarDetails") var webinarDetails: WebinarDetails? = null

)
