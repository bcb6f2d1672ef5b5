/*
 * Turns an incoming-call push payload into launch data for the calling and conference screens.
 * parseCallNotificationPayload decodes the JSON with Gson and fills derived fields.
 * getVideoCallBundle copies the result into Intent extras and stores room, gateway, tenant and
 * landline values in preferences; getCallIntentFromData and showCallingScreen wrap that for
 * VideoCallingActivity. startJioConferenceActivity accepts the call, maps the payload into
 * Conference.Params and opens the conference screen, while disconnectCall clears call state and
 * sends a call-cut event. setCallingName picks a caller's display name. Shared state is the last
 * payload, a streaming platform code, a fixed audio source and a nullable socket adapter.
 */
package org.galsavik.meet.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galsavik.meet.lite.R
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.isNotValidOrEmpty
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.fcm.source.dto.JournalsEventData
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.mapper.InviteParticipantHelper
import org.galsavik.meet.sharedpreferences.utility.PrefUtils
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.util.ResponseParsingUtility
import org.galsavik.meet.videocall.view.activity.CallNotificationPayload
import org.galsavik.meet.videocall.view.activity.VideoCallingActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
object VideoCallUtils {

    /**
     * Overwritten by getVideoCallBundle on each successful parse and by setCallPayloadJson; as a
     * lateinit, reading it before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var callNotificationPayload: CallNotificationPayload
    /**
     * Shared across calls; startJioConferenceActivity resets it to an empty string before choosing
     * a platform code, so a previous call's code is not carried into the next launch's parameters.
     */
    private var streamingPlatformCode:String? = ""
    private lateinit var audioSource: AudioSource

    //Write here in case Audio Source is changed
    init {
        // startJioConferenceActivity copies this value into Conference.Params.audioSource, so
        // calls started there begin on the speaker.
        audioSource = AudioSource.SPEAKER
    }

    /**
     * Ends a call from this side: clears the in-call flag, sends a CallCutNotification event
     * addressed to both the given owner and the local user, then clears the stored history id,
     * flags recents for refresh and removes the call notification. Any failure, including a
     * JSONException while building the event, is only logged, and the steps after the failing one
     * are skipped.
     */
    fun disconnectCall(
        context: Context,
        roomId: String,
        ownerId: String,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        try {
            sharedPreferencesManager.setInCallFlag(false)
            val userIds = JSONArray()
            userIds.put(ownerId)
            userIds.put(sharedPreferencesManager.getOwnerId)
            // Must run before the history id is cleared below, because callCutNotification reads
            // getHistoryId into the event; swapping the order would send an empty history id. The
            // roomId argument travels under the event's roomKey field.
            callCutNotification(userIds, roomId, context, sharedPreferencesManager)
            sharedPreferencesManager.setHistoryId("")
            sharedPreferencesManager.setIsRefreshRecents(true)
            NotificationHelper.cancelCallNotification(context, sharedPreferencesManager)
        } catch (e: Exception) {
            Logger.error(TAG, "Unable to decline notification call!!")
        }
    }

    const val TAG = "VideoCallUtils"
    /**
     * Set by callers outside this object; while it is null, callCutNotification builds the event
     * but sends nothing. acceptCall does not read this field and takes its adapter as a parameter
     * instead.
     */
    var socketApiAdapter: SocketApiAdapter? = null

    /**
     * Builds the Intent that opens VideoCallingActivity for the call described by callData.
     * CLEAR_TOP clears activities above an existing instance instead of stacking another one. If
     * the payload fails to parse, the extras source is an empty Intent, so the returned Intent
     * carries no call extras.
     */
    fun getCallIntentFromData(
        callData: String?,
        mContext: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): Intent {
        val callIntent = Intent(mContext, VideoCallingActivity::class.java)
        callIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        callIntent.putExtras(getVideoCallBundle(mContext, callData, sharedPreferencesManager))
        return callIntent
    }

    /**
     * Reads the payload saved in preferences as push notification details; used by
     * showCallingScreen, which has no payload string of its own.
     */
    private fun getVideoCallBundle(
        mContext: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): Intent {
        return getVideoCallBundle(mContext, sharedPreferencesManager.getPushNotificationDetails, sharedPreferencesManager)
    }

    /**
     * The returned Intent is only a container for extras. Besides filling them, it writes the room
     * id, gateway IP, tenant URL and landline number into preferences and remembers the payload;
     * these side effects happen only when parsing succeeds, and a null parse result returns a
     * fresh empty Intent instead.
     */
    private fun getVideoCallBundle(
        mContext: Context,
        pushNotificationDetails: String?,
        sharedPreferencesManager: SharedPreferencesManager
    ): Intent {
        val videoCallBundle = Intent()
        val callNotificationPayload =
            parseCallNotificationPayload(pushNotificationDetails, mContext, sharedPreferencesManager)
                ?: return Intent()
        this.callNotificationPayload = callNotificationPayload
        sharedPreferencesManager.setRoomId(callNotificationPayload.roomId)
        sharedPreferencesManager.setGateWayIp(callNotificationPayload.gateWayIp)
        sharedPreferencesManager.setTanentUrl(callNotificationPayload.tenantUrl)
        sharedPreferencesManager.setLandlineNumber(callNotificationPayload.landLineNumber)
        videoCallBundle.putExtra("owner_image", callNotificationPayload.profilePicMetaData)
        videoCallBundle.putExtra("isFCM", callNotificationPayload.isFCM)
        videoCallBundle.putExtra("isCoHost", callNotificationPayload.isCoHost)
        videoCallBundle.putExtra("roomUrl", callNotificationPayload.contentShare)
        videoCallBundle.putExtra("owner_id", callNotificationPayload.ownerId)
        videoCallBundle.putExtra("notification", true)
        videoCallBundle.putExtra("userName", sharedPreferencesManager.getName)
        videoCallBundle.putExtra("roomKey", callNotificationPayload.roomKey)
        videoCallBundle.putExtra("room_pin", callNotificationPayload.roomPIN)
        videoCallBundle.putExtra("v_pin", callNotificationPayload.vPIN)
        videoCallBundle.putExtra("ownerName", callNotificationPayload.owner)
        videoCallBundle.putExtra(
            "owner_emailId",
            callNotificationPayload.ownerEmailId
        )
        videoCallBundle.putExtra(
            "owner_tenantId",
            callNotificationPayload.ownerTenantId
        )
        videoCallBundle.putExtra("groupId", callNotificationPayload.groupId)
        videoCallBundle.putExtra("title", callNotificationPayload.title)
        videoCallBundle.putExtra("roomExtension", callNotificationPayload.extension)
        videoCallBundle.putExtra("roomId", callNotificationPayload.roomId)
        videoCallBundle.putExtra("isPersonal", callNotificationPayload.isPersonal)
        videoCallBundle.putExtra("userCount", callNotificationPayload.userCount)
        videoCallBundle.putExtra(
            "owner_phoneNo",
            callNotificationPayload.ownerPhoneNo
        )
        videoCallBundle.putExtra("userIdList", callNotificationPayload.userIds)
        videoCallBundle.putExtra("meetingId", callNotificationPayload.meetingId)
        videoCallBundle.putExtra(
            "participantHardAudioMute",
            callNotificationPayload.participantHardAudioMute
        )
        // The key differs from the field name: isMuteAudio carries the soft-mute flag, while the
        // hard mute goes under participantHardAudioMute above.
        videoCallBundle.putExtra(
            "isMuteAudio",
            callNotificationPayload.participantSoftAudioMute
        )
        videoCallBundle.putExtra("isWebinar", callNotificationPayload.isWebinar)
        videoCallBundle.putExtra(
            "sessionParentMeetingId",
            callNotificationPayload.parentMeetingId
        )
        videoCallBundle.putExtra("webinarOptions", callNotificationPayload.webinarOptions)
        videoCallBundle.putExtra(
            "scheduleMeetingId",
            callNotificationPayload.scheduleMeetingId
        )
        videoCallBundle.putExtra("meetingTopic", callNotificationPayload.meetingTopic)
        // A logo on the nested webinar object wins; the top-level logoUrl is used only when
        // webinar or its logoUrl is null.
        videoCallBundle.putExtra(
            "webinarLogoUrl",
            callNotificationPayload.webinar?.logoUrl ?: callNotificationPayload.logoUrl
        )
        videoCallBundle.putExtra(
            "webinarCallDetails",
            callNotificationPayload.webinarDetails
        )
        videoCallBundle.putExtra(
            "isRestrictedMeeting",
            callNotificationPayload.isRestrictedMeeting
        )
        videoCallBundle.putExtra(
            "isClassroomMode",
            callNotificationPayload.isClassroomMode
        )
        videoCallBundle.putExtra(
            "meetingIdOriginal",
            callNotificationPayload.meetingIdOriginal
        )
        videoCallBundle.putExtra(
            "agoraMaxParticipants",
            callNotificationPayload.agoraMaxParticipants
        )
        videoCallBundle.putExtra(
            "maxAudienceCount",
            callNotificationPayload.maxAudienceCount
        )
        videoCallBundle.putExtra(
            "betaTestingFlag",
            callNotificationPayload.betaTestingFlag
        )
        videoCallBundle.putExtra(
            "isOneToOneCall",
            callNotificationPayload.isOneToOneCall
        )
        videoCallBundle.putParcelableArrayListExtra(
            "invitedParticipants",
            callNotificationPayload.invitedParticipants
        )

        videoCallBundle.putExtra(
            "agoraToken",
            callNotificationPayload.agoraToken
        )

        videoCallBundle.putExtra(
            "agoraRtmToken",
            callNotificationPayload.agoraRtmToken
        )

        videoCallBundle.putExtra(
            "agoraUid",
            callNotificationPayload.agoraUid
        )

        videoCallBundle.putExtra(
            "mediaEngine",
            callNotificationPayload.mediaEngine
        )

        videoCallBundle.putExtra(
            "speakerCount",
            callNotificationPayload.speakerCount
        )
        // historyId is added only when it passes the validity check; otherwise the key is left out
        // of the extras entirely.
        videoCallBundle.let {
            if (isValidAndNotEmpty((callNotificationPayload.historyId))) {
                it.putExtra("historyId", callNotificationPayload.historyId)
            }
        }

        return videoCallBundle
    }

    @JvmStatic
    @Synchronized
    fun parseCallNotificationPayload(
        str: String?,
        mContext: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): CallNotificationPayload? {
        Logger.debug("parseCallNotificationPayload -> ", str)
        // Still held when the JSON can't be decoded
        val callNotificationPayload2 = CallNotificationPayload()
        // On any exception the method returns null if decoding failed. If a later step failed, it
        // returns the decoded payload without the derived fields. A missing tenantUrl also yields
        // null.
        var callNotificationPayload = callNotificationPayload2
        try {
            // Gson returns null for a null input string; the cast then throws, the sentinel is
            // still assigned and the catch returns null.
            callNotificationPayload =
                Gson().fromJson(str, CallNotificationPayload::class.java) as CallNotificationPayload
            if (isNotValidOrEmpty(callNotificationPayload.tenantUrl)) {
                return null
            }
            val finalContentShareUrl = HelperUtility.getFinalContentShareUrl(
                HelperUtility.getFullNameOfLocalSyncContact(
                    sharedPreferencesManager.getName,
                        sharedPreferencesManager.getLastName,
                    mContext
                ),
                callNotificationPayload.roomKey,
                callNotificationPayload.tenantUrl
            )
            callNotificationPayload.contentShare = finalContentShareUrl
            if (isNotValidOrEmpty(callNotificationPayload.scheduleMeetingId)) {
                callNotificationPayload.scheduleMeetingId = callNotificationPayload.meetingId
            }
            if (isNotValidOrEmpty(callNotificationPayload.meetingTopic)) {
                callNotificationPayload.meetingTopic = callNotificationPayload.topic
            }
            return callNotificationPayload
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
            // Reference identity, not equals, decides this, so only the sentinel instance itself
            // maps to null.
            return if (callNotificationPayload === callNotificationPayload2) null else callNotificationPayload
        }
    }

    /**
     * Chooses the name shown for an incoming call. Journal data that parses to null yields the
     * default user name. owner is used unless it is empty or the literal string null, in which
     * case ownerName is used. Corporate users with a valid email go through
     * getCallingNameFromEmail; others get, in order, the saved contact name for a valid phone
     * number found in contacts, the title when the phone number is empty, the raw phone number
     * when it fails validation but is not empty, or else the name.
     */
    @JvmStatic
    fun setCallingName(
        callData: String?,
        mContext: Context,
        callCount: Int,
        sharedPreferencesManager:SharedPreferencesManager
    ): String {
        // Declared outside the try so the catch can still fall back to an owner parsed before the
        // failure.
        var telecomCallData: JournalsEventData? = null
        try {
            telecomCallData = ResponseParsingUtility.INSTANCE.parseJournalDataResponse(callData)
                ?: return mContext.getString(R.string.default_user_name)
            var name = telecomCallData.owner
            if (name.isEmpty() || name == "null") {
                name = telecomCallData.ownerName
            }
            val email = telecomCallData.ownerEmailId
            val phoneNumber = telecomCallData.ownerPhoneNo
            return if (sharedPreferencesManager.getIsCorporateUser &&
                isValidAndNotEmpty(email)) {
                getCallingNameFromEmail(email, name, callCount,sharedPreferencesManager)
            } else {
                if (isValidAndNotEmpty(phoneNumber) && ContactsUtility.contactExists(
                        mContext,
                        phoneNumber
                    )
                ) {
                    return ContactsUtility.getContactName(mContext, phoneNumber)
                }
                if (!(isValidAndNotEmpty(phoneNumber))) {
                    // Example: an empty phone number with a title set returns the title; a
                    // non-empty number that fails validation is returned as it stands rather than
                    // replaced by the name.
                    if (phoneNumber.isEmpty()) telecomCallData.title else phoneNumber
                } else name
            }
        } catch (e: Exception) {
            Logger.error(
                TAG,
                e.message
            )
            // On any exception, including one from the contact lookup, the owner field is used if
            // it passes validation, otherwise the default user name; ownerName is not consulted
            // here.
            return if (isValidAndNotEmpty(telecomCallData?.owner)) {
                telecomCallData?.owner ?: ""
            } else {
                mContext.getString(R.string.default_user_name)
            }
        }
    }

    /**
     * Falls back to the email when the name is empty or null in any letter case. Only for
     * callCount of at most 1 on tenants where isSciVC is false, an email whose domain is in the
     * stored domain set gets the domain's text before its first dot, upper-cased, appended.
     * Example: name B and a domain of corp.example.com found in the set give B (CORP); with
     * callCount 2 the result is just B.
     */
    private fun getCallingNameFromEmail(
        email: String,
        name: String,
        callCount: Int,
        sharedPreferencesManager:SharedPreferencesManager
    ): String {
        var callingName = name
        if (name.isEmpty() || name.equals("null", ignoreCase = true)) {
            callingName = email
        }
        if (callCount <= 1 && !(TenantConfig.getTenantConfig().isSciVC)) {
            val emailHost: String = HelperUtility.getEmailDomain(email)
            val emailDomainList: Set<String>? = sharedPreferencesManager.getRILEmailList
            // A null domain set compares as not true, so no suffix is added.
            if (emailDomainList?.contains(emailHost) == true) {
                callingName = callingName + " (" + emailHost.substring(0, emailHost.indexOf(".")).uppercase() + ")"
            }
        }
        return callingName
    }

    /**
     * Opens the calling screen from the payload stored in preferences. When that payload fails to
     * parse, the bundle Intent is empty, its extras are null and null is passed on as the
     * activity's extras.
     */
    @JvmStatic
    fun showCallingScreen(
        activity: Activity,
        sharedPreferencesManager:SharedPreferencesManager
    ) {
        activity.openActivity(
            VideoCallingActivity::class.java,
            getVideoCallBundle(activity, sharedPreferencesManager).extras,
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
    }

    /**
     * Builds a generic socket event whose data lists the recipients, the local owner id as both
     * userId and ownId, the room key, the local full name and the stored history id; the mobile
     * number is included only for non-corporate users. A JSONException propagates to
     * disconnectCall, which logs it.
     */
    @Throws(JSONException::class)
    private fun callCutNotification(
        userIds: JSONArray,
        roomKey: String,
        mContext: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        val genericJson = JSONObject()
        genericJson.put("event", "generic")
        val dataObj = JSONObject()
        dataObj.put("userIds", userIds)
        dataObj.put("userId", sharedPreferencesManager.getOwnerId)
        dataObj.put("roomKey", roomKey)
        dataObj.put("eventType", "CallCutNotification")
        dataObj.put(
            "name",
            HelperUtility.getFullNameOfLocalSyncContact(
                sharedPreferencesManager.getName,
                sharedPreferencesManager.getLastName,
                mContext
            )
        )
        if (!sharedPreferencesManager.getIsCorporateUser) {
            dataObj.put("phoneNo", sharedPreferencesManager.getMobileNumber)
        }
        dataObj.put("ownId", sharedPreferencesManager.getOwnerId)
        dataObj.put("historyId", sharedPreferencesManager.getHistoryId)
        genericJson.put("data", dataObj)
        socketApiAdapter?.callGenericEventVideo(genericJson)

    }

    /**
     * Sends the callAccept event with status as the string true and the history id read from
     * preferences, so the id must be stored before this runs. JSON errors only print a stack
     * trace, and a null adapter sends nothing.
     */
    private fun acceptCall(
        sharedPreferencesManager: SharedPreferencesManager,
        socketApiAdapter: SocketApiAdapter?
    ) {
        try {
            val acceptCallJson = JSONObject()
            acceptCallJson.put("event", "callAccept")
            val callJsonObj = JSONObject()
            callJsonObj.put("userId", sharedPreferencesManager.getOwnerId)
            callJsonObj.put("status", "true")
            callJsonObj.put("historyId", sharedPreferencesManager.getHistoryId)
            acceptCallJson.put("data", callJsonObj)
            socketApiAdapter?.callAccept(acceptCallJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Answers a call and opens the conference screen: stores the history id, sends callAccept,
     * maps the payload into Conference.Params, updates call state in preferences and starts the
     * conference activity in a new task.
     */
    @JvmStatic
    fun startJioConferenceActivity(
        callingProvider: Int,
        isVideoEnabled: Boolean,
        callPayload: CallNotificationPayload,
        context: Context,
        pref: SharedPreferencesManager,
        socketApiAdapter: SocketApiAdapter?
    ) {
        // Must precede acceptCall, which reads the history id from preferences; a null id is
        // stored as empty.
        pref.setHistoryId(callPayload.historyId ?: "")
        acceptCall(pref, socketApiAdapter)
        val groupId = callPayload.groupId
        // Group calls are those with a non-empty groupId other than 0 and take the title as topic;
        // otherwise the payload topic is used. Example: groupId 0 gives topic, groupId 12 gives
        // title.
        val topic: String?
        topic = if (groupId != null &&
            groupId.isNotEmpty() &&
            callPayload.groupId != "0"
        ) {
            callPayload.title
        } else {
            callPayload.topic
        }
        val parameters = Conference.Params()
        parameters.roomUrl = callPayload.contentShare.toString()
        parameters.fromNotification = true
        // Same group test, via the validity extension: a group call uses the title as groupName,
        // while a one-to-one call uses the local user's full name and leaves groupId unset.
        if (isValidAndNotEmpty(callPayload.groupId) && !callPayload.groupId.equals("0", ignoreCase = true)) {
            parameters.groupName = callPayload.title ?: ""
            parameters.isGroupCall = true
            parameters.groupId = callPayload.groupId
        } else {
            parameters.groupName = HelperUtility.getFullNameOfLocalSyncContact(
                pref.getName,
                pref.getLastName,
                context
            )
            parameters.isGroupCall = false
        }
        parameters.isAudioEnabled = !callPayload.participantSoftAudioMute
        parameters.roomId = callPayload.roomId ?: ""
        parameters.roomPin = callPayload.roomPIN ?: ""
        parameters.meetingPin = callPayload.vPIN ?: ""
        // Only callingProvider 1 turns on audio-only mode; any other value leaves it off.
        parameters.isAudioOnlyModeEnabled = (callingProvider == 1)
        parameters.insideCall = true
        parameters.ownerId = callPayload.ownerId ?: ""
        parameters.userIds = callPayload.userIds ?: ArrayList()
        parameters.ownerName = callPayload.ownerName ?: ""
        parameters.isVideoEnabled=isVideoEnabled
        parameters.isParticipantHardAudioMuted = callPayload.participantHardAudioMute
        parameters.isWebinar = callPayload.isWebinar ?: false
        parameters.sessionParentMeetingId = callPayload.parentMeetingId
        parameters.scheduledMeetingId = callPayload.scheduleMeetingId
        parameters.topic = topic
        parameters.webinarLogoUrl = callPayload.webinar?.logoUrl ?: callPayload.logoUrl
        parameters.webinarDetails = callPayload.webinarDetails
        parameters.agoraToken = callPayload.agoraToken
        parameters.agoraRtmToken = callPayload.agoraRtmToken
        parameters.agoraUserId = callPayload.agoraUid
        parameters.mediaEngine = callPayload.mediaEngine
        parameters.speakerCount = callPayload.speakerCount
        parameters.isRestrictedMeeting = callPayload.isRestrictedMeeting ?: false
        parameters.isClassroomMode = callPayload.isClassroomMode ?: false
        parameters.audioSource = audioSource
        // True when hostId matches the local owner id ignoring case; widened below when the
        // payload ownerId matches the local id exactly, since ignoreCase is false there.
        parameters.isOwner =
            callPayload.hostId.equals(pref.getOwnerId, ignoreCase = true)
        if (callPayload.isSCIOfficial != null) {
            parameters.isSCIOfficial = callPayload.isSCIOfficial ?: false
        } else {
            parameters.isSCIOfficial = false
        }
        parameters.isOneToOneCall = (callPayload.isOneToOneCall ?: false)
        //Co-Host
        parameters.isCoHostOwner = callPayload.isCoHost ?: false
        parameters.isOwner = parameters.isOwner || (pref.getOwnerId.equals(callPayload.ownerId, false))
        if (isValidAndNotEmpty(callPayload.meetingId)) {
            parameters.meetingId = callPayload.meetingId ?: ""
        }
        streamingPlatformCode = ""
        // Evaluated only when all three stream objects and their streaming flags are non-null;
        // otherwise the flag is false and the code stays empty. When evaluated, any true flag
        // enables it and later checks overwrite earlier ones, so custom takes precedence over fb,
        // and fb over yt. Example: yt and fb both true give fb.
        if(callPayload.fblivestream != null && callPayload.ytlivestream != null && callPayload.customlivestream != null){
            if (callPayload.fblivestream?.streaming != null && callPayload.ytlivestream?.streaming != null && callPayload.customlivestream?.streaming != null){
                parameters.isCustomLiveStreaming = (callPayload.fblivestream?.streaming!! || callPayload.ytlivestream?.streaming!! || callPayload.customlivestream?.streaming!!)
                if(callPayload.ytlivestream?.streaming == true){
                    streamingPlatformCode = "yt"
                }
                if(callPayload.fblivestream?.streaming == true){
                    streamingPlatformCode = "fb"
                }
                if (callPayload.customlivestream?.streaming == true){
                    streamingPlatformCode = "custom"
                }
            }else{
                parameters.isCustomLiveStreaming = false
            }
        }else{
            parameters.isCustomLiveStreaming = false
        }

        // A failure while building the invited list becomes an empty list so the call still
        // launches.
        try {
            parameters.userPayloadList = InviteParticipantHelper.getInvitedParticipantsList(
                callPayload.invitedParticipants, pref
            )
        } catch (e: Exception) {
            parameters.userPayloadList = arrayListOf()
            e.printStackTrace()
        }
        parameters.liveStreamingPlatform = streamingPlatformCode.toString()
        parameters.source = "VideoCallUtils#startJioConferenceActivity()"

        // Marks the user as in a call and posts a call-history refresh before the screen opens;
        // the notification for this meetingId is cancelled so it does not linger.
        pref.setInCallFlag(true)
        DashboardTabsRefreshStatus.getInstance().callHistoryChangeMutableLiveData.postValue(true)
        NotificationHelper.cancelNotification(context, callPayload.meetingId)

        pref.setAgoraChannelName(callPayload.roomId)
        pref.setAgoraRtmToken(callPayload.agoraRtmToken)
        pref.setAgoraUserId(callPayload.agoraUid)
        // Null limits default to 30 participants and 100 audience members.
        PrefUtils.setAgoraMaxParticipantsValues(pref,callPayload.agoraMaxParticipants ?: 30,callPayload.maxAudienceCount?: 100,false)

        val intent = Intent(context, JioConferenceActivity::class.java)
        intent.putExtra("conference_parameters", parameters)
        // Android requires NEW_TASK when starting an activity from a non-Activity context, which
        // this method accepts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Replaces the remembered payload without touching preferences or building extras, unlike
     * getVideoCallBundle.
     */
    fun setCallPayloadJson(callPayload: CallNotificationPayload) {
        callNotificationPayload = callPayload
    }
}
