package org.galsavik.meet.videocall.view.activity

import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.schedule.model.CustomLiveStream
import org.galsavik.meet.schedule.model.FbLiveStream
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.schedule.model.YtLiveStream
import org.galsavik.meet.webinar.model.Webinar
import org.galsavik.meet.webinar.model.WebinarDetails
import org.galsavik.meet.webinar.model.WebinarOptions

import serialization.JsonKey

data class CallNotificationPayload(
    @JsonKey("userId") var userId: String? = null,
    @JsonKey("users") var userIdList: ArrayList<Users>? = null,
    @JsonKey("callurl") var tenantUrl: String? = null,
    @JsonKey("room") var roomKey: String? = null,
    @JsonKey("topic") var topic: String? = null,
    @JsonKey("roomPIN") var roomPIN: String? = null,
    @JsonKey("vpin") var vPIN: String? = null,
    @JsonKey("owner_name") var ownerName: String? = null,
    @JsonKey("owner_id") var ownerId: String? = null,
    @JsonKey("owner_tenantId") var ownerTenantId: String? = null,
    @JsonKey("owner_emailId") var ownerEmailId: String? = null,
    @JsonKey("title") var title: String? = null,
    @JsonKey("room_id") var roomId: String? = null,
    @JsonKey("group_id") var groupId: String? = null,
    @JsonKey("extension") var extension: String? = null,
    @JsonKey("historyId") var historyId: String? = null,
    @JsonKey("owner_phoneNo") var ownerPhoneNo: String? = null,
    @JsonKey("lorlaniaId") var meetingId: String? = null,
    @JsonKey("gateway_ip") var gateWayIp: String? = null,
    @JsonKey("dial_in_no") var landLineNumber: String? = null,
    @JsonKey("time") var time: String? = null,
    @JsonKey("is_disconnect") var isDisconnect: Boolean? = false,
    @JsonKey("isPersonal") var isPersonal: Boolean? = false,
    @JsonKey("isFCM") var isFCM: Boolean? = false,
    @JsonKey("isCoHost") var isCoHost: Boolean? = false,
    @JsonKey("isHardMute") var participantHardAudioMute: Boolean = false,
    @JsonKey("isSoftMute") var participantSoftAudioMute: Boolean = false,
    @JsonKey("isWebinar") var isWebinar: Boolean? = false,
    @JsonKey("parentMeetingId")
    var parentMeetingId: String? = null,
    @JsonKey("webinarOptions")
    var webinarOptions: WebinarOptions? = null,
    @JsonKey("logoUrl") var logoUrl: String? = null,
    @JsonKey("owner")
    var owner: String? = null,
    @JsonKey("host")
    var host: String? = null,
    @JsonKey("webinarDetails") var webinarDetails: WebinarDetails? = null,

    @JsonKey("mediaEngine")
    var mediaEngine: String? = "agora",
    @JsonKey("isRestrictedMeeting")
    var isRestrictedMeeting: Boolean? = false,
    @JsonKey("isClassroomMode")
    var isClassroomMode: Boolean? = false,
    @JsonKey("agoraUid")
    var agoraUid: Int = 0,
    @JsonKey("agoraToken")
    var agoraToken: String? = null,
    @JsonKey("agoraRtmToken")
    var agoraRtmToken: String? = null,
    @JsonKey("webinar")
    var webinar: Webinar? = null,
    @JsonKey("ytlivestream") var ytlivestream: YtLiveStream? = null,
    @JsonKey("customlivestream") var customlivestream: CustomLiveStream? = null,
    @JsonKey("fblivestream") var fblivestream: FbLiveStream? = null,
    @JsonKey("speakerCount") var speakerCount: Int? = 0,
    @JsonKey("contentShare") var contentShare: String? = null,
    @JsonKey("userCount") var userCount: Int = 0,
    @JsonKey("meetingTopic") var meetingTopic: String? = null,
    @JsonKey("scheduleMeetingId") var scheduleMeetingId: String? = null,
    @JsonKey("meetingId") var meetingIdOriginal: String? = null,
    var isSCIOfficial: Boolean? = null,
    @JsonKey("agoraMaxParticipants")
    var agoraMaxParticipants: Int? = 30,
    @JsonKey("maxAudienceCount")
    var maxAudienceCount: Int? = 100,

    @JsonKey("forBetaTesting")
    var betaTestingFlag: Boolean? = false,
    /**
     * One-to-One Call
     * **/
    @JsonKey("isOneToOneCall")
    var isOneToOneCall: Boolean? = false,
    @JsonKey("hostId") var hostId: String? = null,
    @JsonKey("owner_imageMeta") var profilePicMetaData: ProfilePicMetaData? = null,
    @JsonKey("invitedParticipants") var invitedParticipants: ArrayList<Participants>? = null
) {

    // Returns null when userIdList is null and an empty list when it is empty. Otherwise it keeps
    // the entries' order, turning each userId into a String with toString(). Duplicates are kept.
    fun getUserIds(): ArrayList<String>? {
        return userIdList?.map { it.userId.toString() } as ArrayList<String>?
    }
}
