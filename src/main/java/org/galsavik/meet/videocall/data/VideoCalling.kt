/*
 * Turns the extras of an Android Intent that launches a video call or webinar into one immutable
 * VideoCalling value. Builder reads every extra in its property initializers and init blocks,
 * which Kotlin runs in textual order the moment the Builder is constructed. Builder has no
 * setters, so the intent alone fixes its output. A missing string or parcelable extra becomes
 * null, a missing int becomes 0 and a missing boolean becomes false. The build getter then copies
 * those fields into the data class.
 */
package org.galsavik.meet.videocall.data

import android.content.Intent
import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.schedule.model.CustomLiveStream
import org.galsavik.meet.schedule.model.FbLiveStream
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.schedule.model.YtLiveStream
import org.galsavik.meet.webinar.model.WebinarDetails
import org.galsavik.meet.webinar.model.WebinarOptions

/**
 * Being a data class, equality, hashCode and copy() cover every property below. The defaults match
 * what Builder stores for absent extras, except historyId: it defaults to "" here but comes out of
 * Builder as null when the extra is missing.
 */
data class VideoCalling(
    val mRoomUrl: String? = null,
    val mOwnerId: String? = null,
    val mTenantId: String? = null,
    val mOwnerEmailId: String? = null,
    val mRoomExtension: String? = null,
    val mRoomKey: String? = null,
    val mRoomId: String? = null,
    val mRoomPIN: String? = null,
    val vPin: String? = null,
    val mOwnerName: String? = null,
    val mHostName: String? = null,
    val mTitle: String? = null,
    val mGroupId: String? = null,
    val mOwnerPhoneNo: String? = null,
    val mUserCount: Int = 0,
    val historyId: String? = "",
    val mUserIdList: ArrayList<String>? = null,
    val isFCM: Boolean = false,
    val isCoHost: Boolean = false,
    val isRestrictedMeeting: Boolean = false,
    val participantHardAudioMute: Boolean = false,
    val isMuteAudio: Boolean = false,
    val mMeetingId: String? = null,
    val isWebinar: Boolean = false,
    val sessionParentMeetingId: String? = null,
    val webinarOptions: WebinarOptions? = null,
    val isPersonal: Boolean = false,
    val scheduleMeetingId: String? = null,
    val meetingIdOriginal: String? = null,
    val meetingTopic: String? = null,
    val webinarLogoUrl: String? = null,
    val webinarDetails: WebinarDetails? = null,
    val agoraToken: String? = null,
    val agoraRtmToken: String? = null,
    val agoraUserId: Int = 0,
    val agoraSpeakerCount: Int = 0,
    val mediaEngine: String? = null,
    val isClassroomMode: Boolean = false,
    val isOneToOneCall: Boolean = false,
    val ytLiveStream: YtLiveStream? = null,
    val customLiveStream: CustomLiveStream? = null,
    val fbLiveStream: FbLiveStream? = null,
    val ownerImage: ProfilePicMetaData? = null,
    val invitedParticipants: ArrayList<Participants>?=null,
    val hostId: String? = null,
    val agoraMaxParticipants: Int = 0,
    val maxAudienceCount: Int = 0,
    val betaTestingFlag: Boolean = false
) {

    companion object {
        /**
         * Only wraps the Builder constructor, so callers can write
         * VideoCalling.builder(intent).build.
         */
        fun builder(intent: Intent): Builder {
            return Builder(intent)
        }
    }

    // Several extra keys differ from the property names, for example "agoraUid", "speakerCount",
    // "webinarCallDetails" and "owner_image". Renaming a property does not change the key it is
    // read from.
    class Builder(intent: Intent) {
        /**
         * This "" holds only until the init block below runs. After that the field holds whatever
         * getStringExtra returns.
         */
        private var historyId: String? = ""
        private var mRoomUrl: String? = intent.getStringExtra("roomUrl")
        private var mOwnerId: String? = intent.getStringExtra("owner_id")
        private var mRoomExtension: String? = intent.getStringExtra("roomExtension")
        private var mRoomKey: String? = intent.getStringExtra("roomKey")
        private var mOwnerName: String? = intent.getStringExtra("ownerName")
        private var mHostName: String? = intent.getStringExtra("hostName")
        private var mTitle: String? = intent.getStringExtra("title")
        private var mRoomId: String? = intent.getStringExtra("roomId")
        private var mRoomPIN: String? = intent.getStringExtra("room_pin")
        private var vPin: String? = intent.getStringExtra("v_pin")
        private var mTenantId: String? = intent.getStringExtra("owner_tenantId")
        private var mOwnerEmailId: String? = intent.getStringExtra("owner_emailId")
        private var mGroupId: String? = intent.getStringExtra("groupId")
        /**
         * With a default of 0, a missing "userCount" extra and an explicit 0 give the same value.
         */
        private var mUserCount: Int = intent.getIntExtra("userCount", 0)

        init {
            // getStringExtra returns null for an absent key, so the earlier "" never reaches
            // build. A call without a "historyId" extra gets historyId = null, unlike the data
            // class default.
            historyId = intent.getStringExtra("historyId")
        }

        private var mOwnerPhoneNo: String? = intent.getStringExtra("owner_phoneNo")
        /**
         * build passes this same list reference to every VideoCalling it creates, so instances
         * built from one Builder share it.
         */
        private var mUserIdList: ArrayList<String>? = intent.getStringArrayListExtra("userIdList")
        private var isFCM: Boolean = intent.getBooleanExtra("isFCM", false)
        private var isCoHost: Boolean  = intent.getBooleanExtra("isCoHost", false)
        private var isRestrictedMeeting: Boolean  = intent.getBooleanExtra("isRestrictedMeeting", false)
        private var participantHardAudioMute: Boolean  = intent.getBooleanExtra("participantHardAudioMute", false)
        private var isMuteAudio: Boolean  = intent.getBooleanExtra("isMuteAudio", false)
        private var mMeetingId: String? = intent.getStringExtra("meetingId")
        private var isWebinar: Boolean  = intent.getBooleanExtra("isWebinar", false)
        private var sessionParentMeetingId: String? = intent.getStringExtra("sessionParentMeetingId")
        /**
         * Holds null when the extra is absent or does not hold a WebinarOptions parcelable.
         */
        private var webinarOptions: WebinarOptions? = intent.getParcelableExtra("webinarOptions")
        private var isPersonal: Boolean = intent.getBooleanExtra("isPersonal", false)
        /**
         * This initializer depends on isWebinar, which Kotlin assigns on an earlier line. For a
         * webinar it reads the "meetingIdOriginal" key and ignores "scheduleMeetingId". With
         * meetingIdOriginal = "A" and scheduleMeetingId = "B", a webinar gets "A" here and a plain
         * meeting gets "B".
         */
        private var scheduleMeetingId: String? = if(isWebinar) intent.getStringExtra("meetingIdOriginal") else intent.getStringExtra("scheduleMeetingId")
        private var meetingIdOriginal: String? = intent.getStringExtra("meetingIdOriginal")
        private var meetingTopic: String? = intent.getStringExtra("meetingTopic")
        private var webinarLogoUrl: String? = intent.getStringExtra("webinarLogoUrl")
        /**
         * The key is "webinarCallDetails", not "webinarDetails".
         */
        private var webinarDetails: WebinarDetails? = intent.getParcelableExtra("webinarCallDetails")
        private var agoraToken: String? = intent.getStringExtra("agoraToken")
        private var agoraRtmToken: String? = intent.getStringExtra("agoraRtmToken")
        /**
         * The key is "agoraUid", and a missing extra gives agoraUserId 0.
         */
        private var agoraUserId: Int = intent.getIntExtra("agoraUid", 0)
        /**
         * The key is "speakerCount", without the agora prefix.
         */
        private var agoraSpeakerCount: Int = intent.getIntExtra("speakerCount", 0)
        private var mediaEngine: String? = intent.getStringExtra("mediaEngine")
        private var isClassroomMode: Boolean = intent.getBooleanExtra("isClassroomMode", false)

        private var isOneToOneCall: Boolean = intent.getBooleanExtra("isOneToOneCall", false)

        private var ytLiveStream: YtLiveStream? = intent.getParcelableExtra("ytLiveStream")
        private var customLiveStream: CustomLiveStream? = intent.getParcelableExtra("customLiveStream")
        private var fbLiveStream: FbLiveStream? = intent.getParcelableExtra("fbLiveStream")
        /**
         * The key is "owner_image". The value is a ProfilePicMetaData parcelable, or null when
         * absent.
         */
        private var ownerImage: ProfilePicMetaData? = intent.getParcelableExtra("owner_image")
        /**
         * Holds null when the "invitedParticipants" extra is absent. Like mUserIdList, this list
         * reference is handed unchanged to each built instance.
         */
        private var invitedParticipants: ArrayList<Participants>?=intent.getParcelableArrayListExtra<Participants>("invitedParticipants")
        private var hostId : String? = intent.getStringExtra("hostId")

        init {
            // This reads the same key with the same default as the initializer of isCoHost, so the
            // field still holds the "isCoHost" extra after this block.
            isCoHost = intent.getBooleanExtra("isCoHost", false)
        }

        /**
         * A missing extra gives 0 here and in maxAudienceCount, the same value as the data class
         * defaults.
         */
        private var agoraMaxParticipants:Int = intent.getIntExtra("agoraMaxParticipants", 0)
        private var maxAudienceCount:Int = intent.getIntExtra("maxAudienceCount", 0)
        private var betaTestingFlag: Boolean = intent.getBooleanExtra("betaTestingFlag", false)


        /**
         * This is a property, not a function, so it is accessed without parentheses. Each access
         * constructs a new VideoCalling from the builder's current fields. Because nothing
         * reassigns those fields after construction, repeated accesses give equal objects.
         */
        val build: VideoCalling
            get() = VideoCalling(
                mRoomUrl = mRoomUrl,
                mOwnerId = mOwnerId,
                mTenantId = mTenantId,
                mOwnerEmailId = mOwnerEmailId,
                mRoomExtension = mRoomExtension,
                mRoomKey = mRoomKey,
                mRoomId = mRoomId,
                mRoomPIN = mRoomPIN,
                vPin = vPin,
                mOwnerName = mOwnerName,
                mHostName = mHostName,
                mTitle = mTitle,
                mGroupId = mGroupId,
                mOwnerPhoneNo = mOwnerPhoneNo,
                mUserCount = mUserCount,
                historyId = historyId,
                mUserIdList = mUserIdList,
                isFCM = isFCM,
                isCoHost = isCoHost,
                isRestrictedMeeting = isRestrictedMeeting,
                participantHardAudioMute = participantHardAudioMute,
                isMuteAudio = isMuteAudio,
                mMeetingId = mMeetingId,
                isWebinar = isWebinar,
                sessionParentMeetingId = sessionParentMeetingId,
                webinarOptions = webinarOptions,
                isPersonal = isPersonal,
                scheduleMeetingId = scheduleMeetingId,
                meetingIdOriginal = meetingIdOriginal,
                meetingTopic = meetingTopic,
                webinarLogoUrl = webinarLogoUrl,
                webinarDetails = webinarDetails,
                agoraToken =agoraToken,
                agoraRtmToken = agoraRtmToken,
                agoraUserId = agoraUserId,
                agoraSpeakerCount = agoraSpeakerCount,
                mediaEngine =mediaEngine,
                isClassroomMode =isClassroomMode,
                isOneToOneCall= isOneToOneCall,
                ytLiveStream = ytLiveStream,
                customLiveStream = customLiveStream,
                fbLiveStream = fbLiveStream,
                ownerImage = ownerImage,
                invitedParticipants= invitedParticipants,
                hostId = hostId,
                agoraMaxParticipants = agoraMaxParticipants,
                maxAudienceCount = maxAudienceCount,
                betaTestingFlag = betaTestingFlag
            )
    }
}
