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
import com.google.gson.annotations.SerializedName

/**
 * Several properties are bound to JSON keys that differ from their names: eventName reads "users",
 * host reads "historyId", meetingIdOriginal reads
 * "meetingId" and betaTestingFlag reads "forBetaTesting". Renaming a property leaves the payload
 * key unchanged, because only the annotation string must match the payload. Every non-null
 * parameter without a default must be supplied when an instance is built. agoraMaxParticipants
 * (30), maxAudienceCount (100) and betaTestingFlag (false) fall back to those values only when the
 * argument is left out, and an explicit null stays null. The var properties can be reassigned
 * after construction, and because this is a data class, doing so changes equals and hashCode.
 */
data class JournalsEventData(
    @SerializedName("users") val eventName: List<User>,
    @SerializedName("owner") val owner: String,
    @SerializedName("title") val title: String,
    @SerializedName("isClassroomMode") val isClassroomMode: Boolean,
    @SerializedName("is_disconnect") val isDisconnect: String,
    @SerializedName("group_id") val groupId: String,
    @SerializedName("time") val time: Long,
    @SerializedName("participantEndPointType") val participantEndPointType: String,
    @SerializedName("participantEndPointName") val participantEndPointName: String,
    @SerializedName("machineIp") val machineIp: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("mediaEngine") val mediaEngine: String,
    @SerializedName("historyId") val host: String,
    @SerializedName("room") val room: String,
    @SerializedName("room_id") val room_id: String,
    @SerializedName("callurl") val callurl: String,
    @SerializedName("extension") val extension: String,
    @SerializedName("roomPIN") val roomPIN: String,
    @SerializedName("lorlaniaId") val lorlaniaId: String,
    @SerializedName("vpin") val vpin: String,
    @SerializedName("owner_id") val ownerId: String,
    @SerializedName("owner_name") val ownerName: String,
    @SerializedName("owner_phoneNo") val ownerPhoneNo: String,
    @SerializedName("owner_emailId") val ownerEmailId: String,
    @SerializedName("isRestrictedMeeting") val isRestrictedMeeting: Boolean,
    @SerializedName("topic") val topic: String,
    @SerializedName("isPersonal") val isPersonal: Boolean,
    @SerializedName("isSoftMute") val isSoftMute: Boolean,
    @SerializedName("isHardMute") val isHardMute: Boolean,
    @SerializedName("isSoftVideoMute") val isSoftVideoMute: Boolean,
    @SerializedName("isHardVideoMute") val isHardVideoMute: Boolean,
    @SerializedName("fblivestream") val fbLiveStream: FbLiveStream,
    @SerializedName("ytlivestream") val ytLiveStream: YtLiveStream,
    @SerializedName("customlivestream") val customLiveStream: CustomLiveStream,
    @SerializedName("customlivestreamByLorlaniaId") var customlivestreamByLorlaniaId: CustomLiveStreamByLorlaNiaId? = null,
    @SerializedName("fblivestreamByLorlaniaId") var fblivestreamByLorlaniaId: FbLiveStreamByLorlaNiaId? = null,
    @SerializedName("ytlivestreamByLorlaniaId") var ytlivestreamByLorlaniaId: YtLiveStreamByLorlaNiaId? = null,
    @SerializedName("agoraUid") val agoraUserId: Int,
    @SerializedName("agoraToken") val agoraToken: String,
    @SerializedName("agoraRtmToken") val agoraRtmToken: String,
    @SerializedName("hostId") val hostId: String,
    @SerializedName("isCoHost") val isCoHost: Boolean,
    @SerializedName("isSCIOfficial") val isSCIOfficial: Boolean,
    @SerializedName("speakerCount") val speakerCount: Int,
    @SerializedName("vcs") val vcs: List<VideoConferenceRoomModel>,
    @SerializedName("manualIps") val manualIps: List<VideoConferenceRoomModel>,
    @SerializedName("agoraMaxParticipants") val agoraMaxParticipants: Int? = 30,
    @SerializedName("maxAudienceCount") var maxAudienceCount: Int? = 100,
    @SerializedName("forBetaTesting") val betaTestingFlag: Boolean? = false,


    @SerializedName("meetingId") var meetingIdOriginal: String? = null,
    @SerializedName("scheduleMeetingId") var scheduleMeetingId: String? = null,
    @SerializedName("isWebinar") var isWebinarEnabled: Boolean = false,
    @SerializedName("parentMeetingId") var parentMeetingId: String? = null,
    @SerializedName("webinar") var webinar: Webinar? = null,
    @SerializedName("webinarOptions") var webinarOptions: WebinarOptions? = null,
    @SerializedName("webinarTimer") var webinarTimer: WebinarTimerData? = null,
    @SerializedName("webinarDetails") var webinarDetails: WebinarDetails? = null

)
