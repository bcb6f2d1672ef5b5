/*
 * Assembles a Conference.Params for each way a call can begin and hands it to Conference.start.
 * The inputs are a decoded short-URL response, meeting details with VideoCallData, a conference
 * history entry, or the dial-out values read from preferences. SharedPreferencesManager is the
 * shared state: it supplies the current owner id, room id, name, room key and tokens. Some paths
 * also write into it: the history id, the VC-called flag, the participant limits and the
 * screen-share id and token. The dial-out path sends its socket join before it starts the
 * conference.
 */
package org.galsavik.meet.chat.fragments

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.authentication.view.activity.OTPLoginActivity
import org.galsavik.meet.bean.VideoCallData
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.utils.isAgoraMeeting
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.mapper.InviteParticipantHelper
import org.galsavik.meet.schedule.model.DecodeShortOwnerDetails
import org.galsavik.meet.schedule.model.DecodeShortRoomDetails
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each method reads the current user's identity and room settings from sharedPreferencesManager
 * and uses activity for strings, toasts and the start call. The exception is the public
 * startJioConferenceActivity, which starts the conference on the Activity passed to it.
 */
class ConferenceNavigator @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val activity: FragmentActivity
) {
    /**
     * Sends a dial-out join over the socket for one SIP target. The array holds a single object
     * with "type" set to "sip" and "ipaddress" set to items, and lorlaNiaId is passed through as
     * the join id.
     */
    private fun callJoinSocketForManualVC(
        lorlaNiaId: String,
        items: String,
        adapter: SocketApiAdapter,
        longSize: Int
    ) {
        val array = JSONArray()
        val jsonObject: JSONObject = JSONObject()
        // If a put throws JSONException, the trace is printed and the object is still added to the
        // array and sent, possibly without the ip address.
        try {
            jsonObject.put("type", "sip")
            jsonObject.put("ipaddress", items)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        array.put(jsonObject)

        // The leading true and the two trailing nulls are passed unchanged to
        // joinVideoCallForDialout.
        adapter.joinVideoCallForDialout(true, array, lorlaNiaId, null, null)
    }


    /**
     * Builds params for a meeting joined through a decoded short URL. Room, webinar, breakout,
     * token and live-stream fields come from the decoded room and response. Identity flags come
     * from the caller, and the invite list comes from invitedParticipants with the current owner
     * removed. Used only by the internal startJioConferenceActivity.
     */
    private fun createConferenceParams(
        userName: String?,
        groupName: String?,
        isOwner: Boolean,
        isCoHostOwner: Boolean,
        isVideoEnabled: Boolean,
        isGuest: Boolean,
        userRole: String?,
        decodeShortRoomDetails: DecodeShortRoomDetails,
        decodeShortUrlResponse: DecodeShortUrlResponse,
        decodeShortOwnerDetails: DecodeShortOwnerDetails
    ): Conference.Params {
        val params = Conference.Params()
        params.roomUrl =
            HelperUtility.getFinalContentShareUrl(
                userName,
                decodeShortRoomDetails.roomKey,
                decodeShortRoomDetails.roomUrl
            )
        // When the current user owns the meeting, their own id from preferences is used. Otherwise
        // the id decoded for the meeting owner is used.
        params.ownerId = if (isOwner) {
            sharedPreferencesManager.getOwnerId
        } else {
            decodeShortOwnerDetails.userId
        }

        // When isPinEnabled is true, roomPin must be non-null, or the !! throws
        // NullPointerException before any later field is set. When pins are disabled, shareLinkPin
        // and roomPin keep the values from Conference.Params().
        if (decodeShortRoomDetails.isPinEnabled) {
            params.shareLinkPin = decodeShortRoomDetails.roomPin!!
            params.roomPin = decodeShortRoomDetails.roomPin ?: ""
        }
        // A null vPin becomes an empty string, so meetingPin is never null on this path.
        params.meetingPin = decodeShortRoomDetails.vPin ?: ""
        params.isCoHostOwner = isCoHostOwner
        params.isOwner = isOwner
        params.groupName = groupName
        params.canPlayRingtone = false
        params.isVideoEnabled = isVideoEnabled
        params.isGuest = isGuest
        // The schedule flags are fixed here: every meeting joined through this builder is marked
        // as scheduled, and not scheduled by the owner.
        params.isScheduleMeeting = true
        params.isScheduledByOwner = false
        // roomId is the current user's room id from preferences, not one decoded from the
        // response.
        params.roomId = sharedPreferencesManager.getRoomId ?: ""
        params.ownerName =
            HelperUtility.getFullNameOfLocalSyncContact(
                decodeShortOwnerDetails.name,
                decodeShortOwnerDetails.lName,
                activity
            )
        params.isWebinar = decodeShortRoomDetails.isWebinarEnabled
        params.scheduledMeetingId = decodeShortRoomDetails.meetingId
        params.roomStatus = decodeShortRoomDetails.roomStatus ?: ""
        params.topic = decodeShortRoomDetails.topic

        // The timer fields are copied only when a timer object is present. A missing refresh flag
        // counts as false.
        if (decodeShortRoomDetails.webinarTimer != null) {
            params.webinarTimerSetTime = decodeShortRoomDetails.webinarTimer?.setTime
            params.webinarTimerState = decodeShortRoomDetails.webinarTimer?.state
            params.hasWebinarTimerRefreshed = decodeShortRoomDetails.webinarTimer?.refresh ?: false
        }
        // webinarOptions is taken from the room details, but only when a webinar object is
        // present. Otherwise both logo and options keep their defaults.
        if (decodeShortRoomDetails.webinar != null) {
            params.webinarLogoUrl = decodeShortRoomDetails.webinar?.logoUrl
            params.webinarOptions = decodeShortRoomDetails.webinarOptions
        }
        // For a breakout room, the main room's extension and pin come from mainRoomLorlaniaId and
        // mainRoomPIN. For any other room, the room itself is the main room.
        if (decodeShortUrlResponse.decodeBreakoutRoomDetail != null) {
            params.breakoutRoomName = decodeShortUrlResponse.decodeBreakoutRoomDetail?.name
            params.breakoutRoomId = decodeShortUrlResponse.decodeBreakoutRoomDetail?._id
            params.historyId = decodeShortUrlResponse.decodeBreakoutRoomDetail?.historyId
            params.mainRoomExtension = decodeShortRoomDetails.mainRoomLorlaniaId
            params.mainRoomPin = decodeShortRoomDetails.mainRoomPIN
        } else {
            params.mainRoomExtension = decodeShortRoomDetails.lorlaniaId
            params.mainRoomPin = decodeShortRoomDetails.roomPin
        }
        params.agoraToken = decodeShortUrlResponse.agoraToken
        params.agoraRtmToken = decodeShortUrlResponse.agoraRtmToken
        params.agoraUserId = decodeShortUrlResponse.agoraUid
        params.mediaEngine = decodeShortRoomDetails.mediaEngine
        params.userRole = userRole
        // True when any one of the six stream settings has streaming set to true (see
        // isCustomLiveStreaming).
        params.isCustomLiveStreaming = isCustomLiveStreaming(decodeShortRoomDetails)
        params.liveStreamingPlatform = Extensions.getPlatformCode(decodeShortRoomDetails)
        params.speakerCount = decodeShortUrlResponse.speakerCount
        params.startDateTime = decodeShortRoomDetails.startTime
        params.endDateTime = decodeShortRoomDetails.endTime
        params.legacyConnect = decodeShortRoomDetails.legacyConnect
        //Remove Owner from Contact List
        val contacts = getInvitedParticipants(decodeShortUrlResponse.invitedParticipants)
        // Drops every invited contact whose userId equals the current owner id, so the user does
        // not appear in their own invite list. For example, invitees u1, u2 with owner u1 leave
        // only u2. The comparison is case-sensitive.
        val list = ArrayList<LocalSyncContacts>()
        for (localSyncContacts in contacts) {
            if (localSyncContacts.userId != sharedPreferencesManager.getOwnerId) {
                list.add(localSyncContacts)
            }
        }
        params.userPayloadList = list
        return params
    }

    /**
     * Checks the three stream settings and their ByLorlaniaId variants, six in all. A setting that
     * is null, or has streaming false or null, does not count. For example, if only
     * ytlivestreamByLorlaniaId.streaming is true, the result is true.
     */
    private fun isCustomLiveStreaming(decodeShortRoomDetails: DecodeShortRoomDetails): Boolean {
        if (decodeShortRoomDetails.fblivestream?.streaming == true) return true
        if (decodeShortRoomDetails.customlivestream?.streaming == true) return true
        if (decodeShortRoomDetails.ytlivestream?.streaming == true) return true
        if (decodeShortRoomDetails.fblivestreamByLorlaniaId?.streaming == true) return true
        if (decodeShortRoomDetails.customlivestreamByLorlaniaId?.streaming == true) return true
        if (decodeShortRoomDetails.ytlivestreamByLorlaniaId?.streaming == true) return true
        return false
    }

    /**
     * Converts participants to contacts through InviteParticipantHelper. The list is cast to
     * java.util.ArrayList, so any other List implementation throws ClassCastException, while null
     * is passed through as null.
     */
    fun getInvitedParticipants(members: List<Participants?>?): List<LocalSyncContacts> {
        return InviteParticipantHelper.getInvitedParticipantsList(
            members as java.util.ArrayList<Participants?>?,
            sharedPreferencesManager
        )
    }


    /**
     * functionalities handled: Join call
     *
     * @param isVideo
     * @param data
     * @param mVideoCallData
     * @return void
     */
    internal fun joinJioConferenceCall(
        isVideo: Boolean, data: MeetingDetails?,
        mVideoCallData: VideoCallData
    ) {
        // Only JSONException is caught and logged. Any other exception thrown while building or
        // starting propagates to the caller.
        try {
            // The pending notification for this meeting's lorlaniaId is cleared before joining.
            // With null data, the id passed is null.
            NotificationHelper.cancelNotification(activity, data?.lorlaniaId)
            val members = data?.participants ?: emptyList()
            // Collects every participant id except the current owner's. A missing userId becomes
            // "", so it is still added unless the owner id is also "". For example, participants
            // u1, null, u2 with owner u2 give ["u1", ""].
            val participantIdList = ArrayList<String?>()
            for (member in members) {
                val participantId = member.userId ?: ""
                if (sharedPreferencesManager.getOwnerId != participantId)
                    participantIdList.add(participantId)
            }
            // The share URL is built from the current user's full name, room key and tenant URL in
            // preferences, not from the meeting data.
            val roomUrl = HelperUtility.getFinalContentShareUrl(
                HelperUtility.getFullNameOfLocalSyncContact(
                    sharedPreferencesManager.getName,
                    sharedPreferencesManager.getLastName,
                    activity
                ),
                sharedPreferencesManager.getRoomKey,
                sharedPreferencesManager.getTanentUrl
            )
            val ownerName = mVideoCallData.ownerName ?: ""
            val topic = data?.topic ?: ""
            val isOwner = mVideoCallData.isOwner
            val isCoHostOwner = mVideoCallData.isCoHostOwner
            val ownerId = mVideoCallData.ownerId
            val isVideoCallOwner = mVideoCallData.isOwner
            val roomId = sharedPreferencesManager.getRoomId ?: ""
            val lorlaniaId = mVideoCallData.lorlaniaId ?: ""
            val roomPin = mVideoCallData.roomPin ?: ""
            val vPin = mVideoCallData.vPin ?: ""
            val meetingId = data?._id
            val meetingUrl =
                if (data?.meetingUrl.isNullOrBlank()) data?.url else data?.meetingUrl
            val pinNumber = data?.pin
            // Muted on entry unless participantAudio is explicitly true. Null data or null
            // advancedOptions therefore give true.
            val hasMutedOnEntry = data?.advancedOptions?.participantAudio != true
            val isParticipantHardAudioMuted =
                data?.advancedOptions?.participantHardAudioMute ?: false
            val breakoutRoomId = mVideoCallData.breakoutRoomId
            val breakoutRoomName = mVideoCallData.breakoutRoomName
            val breakoutRoomHistoryId = mVideoCallData.breakoutRoomHistoryId
            val mainRoomExtension = mVideoCallData.mainRoomExtension
            val mainRoomPin = mVideoCallData.mainRoomPin
            val legacyConnect = data?.legacyConnect
            val isRestrictedMeeting = data?.advancedOptions?.isRestrictedMeeting ?: false
            val isClassroomMode = data?.advancedOptions?.isClassroomMode ?: false
            val allowMyOrganizationOnly =
                data?.advancedOptions?.allowMyOrganizationOnly ?: false
            val addToMeetUrl = data?.addToMeetUrl
            val mediaEngine = mVideoCallData.mediaEngine ?: null

            // Identity, room and breakout fields come from mVideoCallData. Meeting settings come
            // from data, and the room URL and roomId come from preferences.
            val mJioConferenceParams = Conference.Params(
                lorlaniaId = lorlaniaId,
                roomId = roomId,
                roomPin = roomPin,
                vPin = vPin,
                roomUrl = roomUrl,
                mainRoomExtension = mainRoomExtension,
                mainRoomPin = mainRoomPin,
                topic = topic,
                isOwner = isOwner,
                isCoHostOwner = isCoHostOwner,
                ownerId = ownerId,
                isPCO = false,
                participantIdList = participantIdList,
                isFromActivity = true,
                isAudioMuted = hasMutedOnEntry,
                isParticipantHardAudioMuted = isParticipantHardAudioMuted,
                isVideoEnabled = isVideo,
                ownerName = ownerName,
                isScheduleMeeting = true,
                isVideoCallOwner = isVideoCallOwner,
                scheduledMeetingId = meetingId,
                shareLink = meetingUrl,
                meetingPin = pinNumber,
                legacyConnect = legacyConnect,
                breakoutRoomName = breakoutRoomName,
                breakoutRoomId = breakoutRoomId,
                historyId = breakoutRoomHistoryId,
                isRestrictedMeeting = isRestrictedMeeting,
                source = "MeetingsFragment#joinJioConferenceCall()",
                mediaEngine = mediaEngine,
                isClassroomMode = isClassroomMode,
                allowMyOrganizationOnly = allowMyOrganizationOnly,
                addToMeetUrl = addToMeetUrl,
            )
            //Remove Owner from Contact List
            val contacts = getInvitedParticipants(data?.participants ?: null)
            val participantsExceptOwner = ArrayList<LocalSyncContacts>()
            for (localSyncContacts in contacts) {
                if (localSyncContacts.userId != sharedPreferencesManager.getOwnerId) {
                    participantsExceptOwner.add(localSyncContacts)
                }
            }
            mJioConferenceParams.userPayloadList = participantsExceptOwner
            // Started on the injected activity after userPayloadList is set, so the conference
            // receives the filtered contacts.
            Conference.start(activity, mJioConferenceParams, sharedPreferencesManager)
        } catch (ex: JSONException) {
            Logger.error("MeetingsFragment", ex.localizedMessage, ex)
        }
    }

    /**
     * functionalities handled: On-Going conference join
     *
     * @param conferenceHistoryModel
     * @param isVideoCall
     */
    internal fun joinOnGoingConference(
        conferenceHistoryModel: ConferenceHistoryModel,
        isVideoCall: Boolean,
        videoCallData: VideoCallData
    ) {
        // Starts from the members' ids and skips empty ones. For example, members a, "", b give
        // ["a", "b"].
        val mParticipantIdList = ArrayList<String>()
        for (mModerators in conferenceHistoryModel.members) {
            if (mModerators.userId.isNotEmpty())
                mParticipantIdList.add(mModerators.userId)
        }
        // The history entry's creator is added when they are not the current owner (compared
        // ignoring case) and not already listed (compared case-sensitively). With owner x and
        // creator c, the list becomes ["a", "b", "c"].
        if (!conferenceHistoryModel.userId.equals(sharedPreferencesManager.getOwnerId, true)) {
            if (!mParticipantIdList.contains(conferenceHistoryModel.userId)) {
                mParticipantIdList.add(conferenceHistoryModel.userId)
            }
        }
        // The history id is stored in preferences before the conference starts.
        sharedPreferencesManager.setHistoryId(conferenceHistoryModel.id)
        val roomUrl = HelperUtility.getFinalContentShareUrl(
            HelperUtility.getFullNameOfLocalSyncContact(
                sharedPreferencesManager.getName,
                sharedPreferencesManager.getLastName,
                activity
            ),
            conferenceHistoryModel.room,
            conferenceHistoryModel.roomUrl,
        )
        // roomId and lorlaNiaId must be non-null here, or the !! throws.
        val roomId = conferenceHistoryModel.roomId!!
        val fullNameOfLocalSyncContact = HelperUtility.getFullNameOfLocalSyncContact(
            sharedPreferencesManager.getName,
            sharedPreferencesManager.getLastName,
            activity
        )
        val lorlaNiaId = conferenceHistoryModel.lorlaNiaId!!
        val isOwner =
            conferenceHistoryModel.userId.equals(sharedPreferencesManager.getOwnerId, ignoreCase = true)
        val ownerId = conferenceHistoryModel.userId
        // isFromActivity is true only when groupId passes isValidAndNotEmpty.
        val isFromActivity = isValidAndNotEmpty(conferenceHistoryModel.groupId)
        val ownerName = conferenceHistoryModel.ownerName
        val roomPin = conferenceHistoryModel.roomPin ?: ""
        val vPin = conferenceHistoryModel.vPin ?: ""
        val isPCO = false
        val agoraUserId = videoCallData.agoraUid
        val agoraToken = videoCallData.agoraToken
        val agoraRtmToken = videoCallData.agoraRtmToken
        val mediaEngine = videoCallData.mediaEngine
        val source = "ChatMainFragment#joinOnGoingConference()"
        val mJioConferenceParams = Conference.Params(
            lorlaniaId = lorlaNiaId,
            roomId = roomId,
            roomPin = roomPin,
            vPin = vPin,
            roomUrl = roomUrl,
            topic = fullNameOfLocalSyncContact,
            isOwner = isOwner,
            isFromActivity = isFromActivity,
            ownerId = ownerId,
            isPCO = isPCO,
            participantIdList = mParticipantIdList,
            isChatCall = true,
            isVideoEnabled = isVideoCall,
            isOnGoingCall = true,
            ownerName = ownerName,
            agoraToken = agoraToken,
            agoraRtmToken = agoraRtmToken,
            agoraUserId = agoraUserId,
            source = source,
            mediaEngine = mediaEngine
        )
        // Unlike the scheduled-meeting paths, this list comes from
        // getOngoingInvitedParticipantsList over the history members, with no separate owner
        // filter in this method.
        mJioConferenceParams.userPayloadList =
            InviteParticipantHelper.getOngoingInvitedParticipantsList(
                conferenceHistoryModel.members,
                sharedPreferencesManager
            )
        Conference.start(activity, mJioConferenceParams, sharedPreferencesManager)
    }

    /**
     * Starts a dial-out video call as owner. It marks the VC call in preferences, checks the
     * tenant URL and room key, builds params from preferences, sends the socket dial-out join for
     * ipAddress, then starts the conference.
     */
    fun startCorporateVideoCall(
        ipAddress: String,
        pin: String?,
        meetingId: String?,
        socketApiAdapter: SocketApiAdapter,
        priority: Int,
        roomPIN: String
    ) {
        // The flag is set before the checks below, so it stays true even when a check shows a
        // toast and returns.
        sharedPreferencesManager.setVCCalled(true)
        // Only a non-null value that is empty after trimming stops the call with the server_down
        // toast. A null tenant URL, or a null room key below, passes the check.
        if (sharedPreferencesManager.getTanentUrl?.trim()?.isEmpty() == true) {
            CustomView.ShowToast(activity, activity.getString(R.string.server_down))
            return
        }
        if (sharedPreferencesManager.getRoomKey?.trim()?.isEmpty() == true) {
            CustomView.ShowToast(activity, activity.getString(R.string.server_down))
            return
        }
        val contentShareUrl = HelperUtility.getFinalContentShareUrl(
            HelperUtility.getFullNameOfLocalSyncContact(
                sharedPreferencesManager.getName,
                sharedPreferencesManager.getLastName,
                activity
            ),
            sharedPreferencesManager.getRoomKey,
            sharedPreferencesManager.getTanentUrl
        )
        val params = Conference.Params()
        params.apply {
            roomPin = roomPIN
            meetingPin = pin ?: ""
            roomUrl = contentShareUrl
            ownerName = HelperUtility.getFullNameOfLocalSyncContact(
                sharedPreferencesManager.getName,
                sharedPreferencesManager.getLastName,
                activity
            )
            // groupName is set to the dialled IP address on this path.
            groupName = ipAddress
            canPlayRingtone = true
            isOwner = true
            ownerId = sharedPreferencesManager.getOwnerId
            isVcCalling = true
            this.meetingId = meetingId ?: ""
            roomId = sharedPreferencesManager.getRoomId ?: ""
            agoraToken = sharedPreferencesManager.getAgoraToken
            agoraRtmToken = sharedPreferencesManager.getAgoraRtmToken
            agoraUserId = sharedPreferencesManager.getAgoraUserId
            mediaEngine = sharedPreferencesManager.getMediaEngine
            speakerCount = sharedPreferencesManager.getSpeakerCount
            source = "DialOutVCRoomDialogFragment#startCorporateVideoCall()"
        }
        // The socket join is sent before Conference.start. A null meetingId is sent as "".
        callJoinSocketForManualVC(
            meetingId ?: "",
            ipAddress,
            socketApiAdapter,
            priority
        )
        Conference.start(activity, params, sharedPreferencesManager)
    }

    /**
     * Starts JioConferenceActivity
     * @param isOwner - Meeting Owner or User
     * @param response
     * @param isMeeting
     * @param context
     * @param guestUserName
     * @param shouldTransferCall - Whether to transfer the call
     */
    fun startJioConferenceActivity(
        isOwner: Boolean,
        response: DecodeShortUrlResponse?,
        isMeeting: Boolean,
        context: Activity,
        guestUserName: String,
        shouldTransferCall: Boolean,
        mGroupName: String,
        isDialOutCall: Boolean,
        isShareLinkHidden: Boolean,
        shareLink: String,
        hasScreenShareStarted: Boolean,
        answerCallFromBroadCastUrl: String?,
        caseId: String?,
        joiningName: String?,
        isSessionEnabled: Boolean?,
        sessionParentMeetingId: String?,
        lastSessionEndTime: String?
    ) {
        if (response == null) {
            Logger.error(
                "AddOrTransferCallFragment",
                "Failed to start a conference!",
                IllegalStateException("decodeShortUrlResponse is null.")
            )
            return
        }

        val decodeShortOwnerDetails = response.decodeShortOwnerDetails
        if (decodeShortOwnerDetails == null) {
            Logger.error(
                "AddOrTransferCallFragment",
                "Failed to start a conference!",
                IllegalStateException("decodeShortOwnerDetails is null.")
            )
            return
        }

        val decodeShortRoomDetails = response.decodeShortRoomDetails
        if (decodeShortRoomDetails == null) {
            Logger.error(
                "AddOrTransferCallFragment",
                "Failed to start a conference!",
                IllegalStateException("decodeShortRoomDetails is null.")
            )
            return
        }
        // Both conditions must hold to open OTPLoginActivity, and in that case no conference is
        // started from here.
        if (decodeShortRoomDetails.isWebinarEnabled && isMeeting)
            context.openActivity(OTPLoginActivity::class.java, null, null, null, true)
        else {
            Log.i("AddOrTransferCallFragment", "Starting JioConferenceActivity for meeting")
            // Ownership is recomputed from the decoded owner id, ignoring case. With current owner
            // u1: decoded U1 gives owner true and co-host false, while decoded u2 with isHostRight
            // true gives owner false and co-host true. A null decoded id leaves both false.
            var isOwner = false
            var isCoHostOwner = false
            if (decodeShortOwnerDetails.userId != null) {
                isOwner =
                    decodeShortOwnerDetails.userId.equals(
                        sharedPreferencesManager.getOwnerId,
                        ignoreCase = true
                    )
                isCoHostOwner =
                    !(response.decodeShortOwnerDetails?.userId.equals(
                        sharedPreferencesManager.getOwnerId,
                        ignoreCase = true
                    )) && response.decodeShortOwnerDetails?.isHostRight == true
            }
            // Missing limits default to 30 participants, 100 audience and beta off before they are
            // stored through PrefUtils.
            val maxParticipants = response.agoraMaxParticipants ?: 30
            val maxAudience = response.maxAudienceCount ?: 100
            val betaTestingFlag = response.betaTestingFlag ?: false
            PrefUtils.setAgoraMaxParticipantsValues(
                sharedPreferencesManager,
                maxParticipants,
                maxAudience,
                betaTestingFlag
            )
            val roomUrl =
                HelperUtility.getFinalContentShareUrl(
                    guestUserName,
                    decodeShortRoomDetails.roomKey,
                    decodeShortRoomDetails.roomUrl
                )
            val params = Conference.Params().apply {
                // The core SDK is marked initialised only when the response is not an Agora
                // meeting per isAgoraMeeting.
                isCoreSdkInitialized = !response.isAgoraMeeting()
                roomId = sharedPreferencesManager.getRoomId ?: ""
                agoraUserId = response.agoraUid
                agoraToken = response.agoraToken
                agoraRtmToken = response.agoraRtmToken
                if (decodeShortRoomDetails.isPinEnabled) {
                    shareLinkPin = decodeShortRoomDetails.roomPin!!
                    roomPin = decodeShortRoomDetails.roomPin ?: ""
                }
                this.roomUrl = roomUrl
                groupName = mGroupName
                canPlayRingtone = false
                this.isOwner = isOwner
                this.isCoHostOwner = isCoHostOwner
                // transferCall and addCall are always opposites: shouldTransferCall true gives
                // transfer true and add false.
                transferCall = shouldTransferCall
                addCall = !shouldTransferCall
                // When the link is hidden, shareLink is not assigned and keeps the default from
                // Conference.Params().
                if (!isShareLinkHidden) {
                    this.shareLink = shareLink
                }
                // The advanced options are applied only when present. Entry mute is the inverse of
                // participantAudio.
                decodeShortRoomDetails.meetingAdvanceOptions?.let {
                    hasMutedOnEntry = !it.participantAudio
                    isParticipantHardAudioMuted = it.participantHardAudioMute
                    isRestrictedMeeting = it.isRestrictedMeeting
                    isClassroomMode = it.isClassroomMode
                    allowMyOrganizationOnly = it.allowMyOrganizationOnly
                }
                val meetingId = decodeShortRoomDetails.lorlaniaId
                // The meeting id is only overwritten when lorlaniaId is non-empty.
                if (!meetingId.isNullOrEmpty()) {
                    this.meetingId = meetingId
                }
                this.hasScreenShareStarted = hasScreenShareStarted
                source = "AddOrTransferCallFragment#startJioConferenceActivity()"
                this.caseId = caseId
                this.joiningName = joiningName
                this.isSessionEnabled = isSessionEnabled
                this.sessionParentMeetingId = sessionParentMeetingId
                this.lastSessionEndTime = lastSessionEndTime
                mediaEngine = decodeShortRoomDetails.mediaEngine
            }
            Conference.start(context, params, sharedPreferencesManager)
        }
    }

    /**
     * Validates the decoded response the same way as the public variant, then builds the base
     * params with createConferenceParams. It then layers on audio, mute, share-link, screen-share,
     * add-call and session settings from the advanced options and joinCallData before starting on
     * the injected activity.
     */
    internal fun startJioConferenceActivity(
        decodeMeetingURL: DecodeShortUrlResponse?,
        isMeeting: Boolean,
        joinCallData: JoinMeetingDetails?,
        isAudioEnabled: Boolean,
        videoEnable: Boolean,
        audioSource: AudioSource,
        isCoreSdkInitialized: Boolean = false
    ) {
        if (decodeMeetingURL == null) {
            Logger.error(
                "StartMeetingDialogFragment",
                "Failed to start a conference!",
                IllegalStateException("decodeShortUrlResponse is null.")
            )
            return
        }
        val decodeShortOwnerDetails = decodeMeetingURL.decodeShortOwnerDetails
        if (decodeShortOwnerDetails == null) {
            Logger.error(
                "StartMeetingDialogFragment",
                "Failed to start a conference!",
                IllegalStateException("decodeShortOwnerDetails is null.")
            )
            return
        }

        val decodeShortRoomDetails = decodeMeetingURL.decodeShortRoomDetails
        if (decodeShortRoomDetails == null) {
            Logger.error(
                "StartMeetingDialogFragment",
                "Failed to start a conference!",
                IllegalStateException("decodeShortRoomDetails is null.")
            )
            return
        }
        // The rule matches the other variant: co-host only when not the owner and isHostRight is
        // true. Both stay false when the decoded userId is null.
        var isOwner = false
        var isCoHostOwner = false
        if (decodeShortOwnerDetails.userId != null) {
            isOwner = decodeShortOwnerDetails.userId.equals(
                sharedPreferencesManager.getOwnerId, true
            )
            isCoHostOwner = if (!isOwner) {
                decodeShortOwnerDetails.isHostRight == true
            } else {
                false
            }
        }

        // The same 30 and 100 defaults are stored, but the agoraMaxParticipants value set on
        // params later defaults to 0 instead.
        val maxParticipants = decodeMeetingURL.agoraMaxParticipants ?: 30
        val maxAudience = decodeMeetingURL.maxAudienceCount ?: 100
        val betaTestingFlag = decodeMeetingURL.betaTestingFlag ?: false
        PrefUtils.setAgoraMaxParticipantsValues(
            sharedPreferencesManager,
            maxParticipants,
            maxAudience,
            betaTestingFlag
        )

        // memberName is passed as the user name and, when non-null, as the group name. Otherwise
        // the group name is the guest_label string. isGuest is set from isMeeting.
        val params =
            createConferenceParams(
                joinCallData?.memberName,
                joinCallData?.memberName ?: activity.getString(R.string.guest_label),
                isOwner = isOwner,
                isCoHostOwner = isCoHostOwner,
                isVideoEnabled = videoEnable,
                isGuest = isMeeting,
                userRole = joinCallData?.userRole,
                decodeShortRoomDetails,
                decodeMeetingURL,
                decodeShortOwnerDetails
            )
        params.groupNameFromChat = joinCallData?.groupName ?: ""
        // With options present, entry mute is true only when participantAudio is false and the
        // call is not an add/transfer. For example, null joinCallData and participantAudio false
        // give muted true. Audio is enabled only when both participantAudio and isAudioEnabled are
        // true. The let block ends in an assignment and yields Unit, so the elvis branch runs only
        // when the options are null; isAudioEnabled is then copied as given.
        decodeShortRoomDetails.meetingAdvanceOptions?.let {
            params.hasMutedOnEntry =
                (joinCallData == null || joinCallData.isFromAddTransferCall != true) && !it.participantAudio
            params.isAudioEnabled = it.participantAudio && isAudioEnabled
            params.isParticipantHardAudioMuted = it.participantHardAudioMute
            params.isParticipantHardVideoMuted = it.participantHardVideoMute
            params.isRestrictedMeeting = it.isRestrictedMeeting
            params.isClassroomMode = it.isClassroomMode
            params.allowMyOrganizationOnly = it.allowMyOrganizationOnly
            params.isLargeParticipants = it.isLargeParticipants
        } ?: Unit.also { params.isAudioEnabled = isAudioEnabled }
        // The meeting-id URL becomes the share link only when joinCallData exists and this is not
        // the meeting-id flow.
        if (joinCallData != null && !joinCallData.isMeetingIdFlow)
            params.shareLink = joinCallData.meetingIdUrl
        // meetingId is always overwritten here, with "" when lorlaniaId is null, unlike the other
        // variant, which keeps the old value.
        params.meetingId = decodeShortRoomDetails.lorlaniaId ?: ""
        params.source = "StartMeetingDialogFragment#startJioConferenceActivity()"
        params.agoraScreenShareToken = decodeMeetingURL.agoraScreenShareInfo?.agoraToken
        // The screen-share uid is converted with toInt and stored both in params and in
        // preferences, along with the token. Both are null when agoraScreenShareInfo is absent.
        params.agoraScreenShareUid = decodeMeetingURL.agoraScreenShareInfo?.agoraUid?.toInt()
        sharedPreferencesManager.setAgoraScreenShareUserId(
            decodeMeetingURL.agoraScreenShareInfo?.agoraUid?.toInt())
        sharedPreferencesManager.setAgoraScreenShareToken(
            decodeMeetingURL.agoraScreenShareInfo?.agoraToken)
        params.audioSource = audioSource
        val liveStreamingPlatform = Extensions.getPlatformCode(decodeShortRoomDetails)
        params.liveStreamingPlatform = liveStreamingPlatform
        // addCall changes only when isFromAddTransferCall is non-null. It becomes true for an
        // add/transfer call that is not a transfer, and otherwise it keeps what
        // createConferenceParams left.
        joinCallData?.isFromAddTransferCall?.let {
            params.addCall = it && !joinCallData.transferCall
        }
        params.isSessionEnabled = joinCallData?.isSessionEnabled
        params.sessionParentMeetingId = joinCallData?.sessionParentMeetingId
        params.lastSessionEndTime = joinCallData?.lastSessionEndTime
        params.invitedParticipantCount = joinCallData?.invitedParticipantCount ?: 0
        params.mediaEngine = decodeShortRoomDetails.mediaEngine
        params.isCoreSdkInitialized = isCoreSdkInitialized
        // The participant limit on params is the raw response value, or 0 when it is missing.
        params.agoraMaxParticipants = decodeMeetingURL.agoraMaxParticipants ?: 0
        Conference.start(activity, params, sharedPreferencesManager)
    }
}
