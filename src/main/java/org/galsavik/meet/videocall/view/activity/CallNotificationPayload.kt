/*
 * Holds the fields of a call notification that Gson reads from JSON, covering the room, its owner,
 * the media engine tokens, webinar and live stream settings and the invited participants. Each
 * @SerializedName key is matched to a property whose Kotlin name often differs, so "callurl" fills
 * tenantUrl, "lorlaniaId" fills meetingId and "meetingId" fills meetingIdOriginal. The class holds
 * no logic besides one derived list of user ids, rebuilt on every read from the parsed users list.
 */
package org.galsavik.meet.videocall.view.activity

import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.schedule.model.CustomLiveStream
import org.galsavik.meet.schedule.model.FbLiveStream
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.schedule.model.YtLiveStream
import org.galsavik.meet.webinar.model.Webinar
import org.galsavik.meet.webinar.model.WebinarDetails
import org.galsavik.meet.webinar.model.WebinarOptions

import com.google.gson.annotations.SerializedName

data class CallNotificationPayload(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("users") var userIdList: ArrayList<Users>? = null,
    @SerializedName("callurl") var tenantUrl: String? = null,
    @SerializedName("room") var roomKey: String? = null,
    @SerializedName("topic") var topic: String? = null,
    @SerializedName("roomPIN") var roomPIN: String? = null,
    @SerializedName("vpin") var vPIN: String? = null,
    @SerializedName("owner_name") var ownerName: String? = null,
    @SerializedName("owner_id") var ownerId: String? = null,
    @SerializedName("owner_tenantId") var ownerTenantId: String? = null,
    @SerializedName("owner_emailId") var ownerEmailId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("room_id") var roomId: String? = null,
    @SerializedName("group_id") var groupId: String? = null,
    @SerializedName("extension") var extension: String? = null,
    @SerializedName("historyId") var historyId: String? = null,
    @SerializedName("owner_phoneNo") var ownerPhoneNo: String? = null,
    @SerializedName("lorlaniaId") var meetingId: String? = null,
    @SerializedName("gateway_ip") var gateWayIp: String? = null,
    @SerializedName("dial_in_no") var landLineNumber: String? = null,
    @SerializedName("time") var time: String? = null,
    @SerializedName("is_disconnect") var isDisconnect: Boolean? = false,
    @SerializedName("isPersonal") var isPersonal: Boolean? = false,
    @SerializedName("isFCM") var isFCM: Boolean? = false,
    @SerializedName("isCoHost") var isCoHost: Boolean? = false,
    @SerializedName("isHardMute") var participantHardAudioMute: Boolean = false,
    @SerializedName("isSoftMute") var participantSoftAudioMute: Boolean = false,
    @SerializedName("isWebinar") var isWebinar: Boolean? = false,
    @SerializedName("parentMeetingId")
    var parentMeetingId: String? = null,
    @SerializedName("webinarOptions")
    var webinarOptions: WebinarOptions? = null,
    @SerializedName("logoUrl") var logoUrl: String? = null,
    @SerializedName("owner")
    var owner: String? = null,
    @SerializedName("host")
    var host: String? = null,
    @SerializedName("webinarDetails") var webinarDetails: WebinarDetails? = null,

    @SerializedName("mediaEngine")
    var mediaEngine: String? = "agora",
    @SerializedName("isRestrictedMeeting")
    var isRestrictedMeeting: Boolean? = false,
    @SerializedName("isClassroomMode")
    var isClassroomMode: Boolean? = false,
    @SerializedName("agoraUid")
    var agoraUid: Int = 0,
    @SerializedName("agoraToken")
    var agoraToken: String? = null,
    @SerializedName("agoraRtmToken")
    var agoraRtmToken: String? = null,
    @SerializedName("webinar")
    var webinar: Webinar? = null,
    @SerializedName("ytlivestream") var ytlivestream: YtLiveStream? = null,
    @SerializedName("customlivestream") var customlivestream: CustomLiveStream? = null,
    @SerializedName("fblivestream") var fblivestream: FbLiveStream? = null,
    @SerializedName("speakerCount") var speakerCount: Int? = 0,
    @SerializedName("contentShare") var contentShare: String? = null,
    @SerializedName("userCount") var userCount: Int = 0,
    @SerializedName("meetingTopic") var meetingTopic: String? = null,
    @SerializedName("scheduleMeetingId") var scheduleMeetingId: String? = null,
    @SerializedName("meetingId") var meetingIdOriginal: String? = null,
    var isSCIOfficial: Boolean? = null,
    @SerializedName("agoraMaxParticipants")
    var agoraMaxParticipants: Int? = 30,
    @SerializedName("maxAudienceCount")
    var maxAudienceCount: Int? = 100,

    @SerializedName("forBetaTesting")
    var betaTestingFlag: Boolean? = false,
    /**
     * One-to-One Call
     * **/
    @SerializedName("isOneToOneCall")
    var isOneToOneCall: Boolean? = false,
    @SerializedName("hostId") var hostId: String? = null,
    @SerializedName("owner_imageMeta") var profilePicMetaData: ProfilePicMetaData? = null,
    @SerializedName("invitedParticipants") var invitedParticipants: ArrayList<Participants>? = null
) {

    // Built fresh on each read and declared in the class body, so it takes no part in equals, copy
    // or toString, and has no backing field for Gson to write. A null userIdList gives null. Each
    // entry's userId is turned into text with toString, so an entry whose id is null yields the
    // text "null"; for example, users with ids "a" and null give ["a", "null"]. The list from map
    // is then cast to ArrayList.
    val userIds: ArrayList<String>?
        get() = userIdList?.map { it.userId.toString() } as ArrayList<String>?
}
