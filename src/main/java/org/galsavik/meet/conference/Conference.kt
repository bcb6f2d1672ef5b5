/*
 * Launches the conference activity and defines the Params it carries. start sets the in-call flag
 * in preferences, then starts JioConferenceActivity with a Params parcel. openExistingConference
 * only brings an existing instance forward and sends no params. Params takes nullable constructor
 * values and turns each into a property with a default. It parcels itself as one Gson JSON string,
 * so every property set after construction also crosses the Intent.
 */
package org.galsavik.meet.conference

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.libraries.audio.AudioSource
import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.LegacyConnect
import org.galsavik.meet.webinar.model.WebinarDetails
import org.galsavik.meet.webinar.model.WebinarOptions

/**
 * Starts the in-call screen (JioConferenceActivity) with its Params under the
 * "conference_parameters" extra, or brings a running one back to the front.
 */
object Conference {

    /**
     * The extra key that start writes Params under; any code that reads the Params back out of the
     * Intent must use this same key.
     */
    const val CONFERENCE_PARAMETERS = "conference_parameters"

    /**
     * Marks the user as in a call and opens the conference screen for the given params.
     */
    @JvmStatic
    fun start(context: Context, params: Params, pre: SharedPreferencesManager) {
        // The flag is written before the activity is started, so it is already true when
        // startActivity runs. Nothing in this object sets it back to false.
        pre.setInCallFlag(true)
        val intent = Intent(context, JioConferenceActivity::class.java)
        // Params is Parcelable, so this goes through Params.writeToParcel, which stores the whole
        // object as JSON.
        intent.putExtra(CONFERENCE_PARAMETERS, params)
        // A non-activity context (service, notification) needs a new task to start an activity.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // With an Activity context the new screen joins that activity's task; otherwise it runs in
        // the task opened by FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent)
    }

    /**
     * Returns to the conference that is already running, without new params.
     */
    @JvmStatic
    fun openExistingConference(context: Context) {
        // No CONFERENCE_PARAMETERS extra is added, so the screen that comes forward keeps the
        // Params it was first started with.
        val intent = Intent(context, JioConferenceActivity::class.java)
        // If an instance already sits in the task it is moved to the front rather than duplicated;
        // if none exists, Android creates a new one, and that one receives no params.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The Intent has only the reorder flag, plus the new-task flag for a non-Activity context.
        context.startActivity(intent)
    }

    /**
     * Everything the conference screen needs to join or start a meeting. Parcelled as one JSON
     * text, so every field of a nested model travels with it. Callers either name the values
     * they have in the constructor (lorlaniaId is the meeting id, participantIdList the invited
     * user ids, isAudioMuted the mute-on-entry choice) or set the properties afterwards.
     */
    class Params(
        lorlaniaId: String? = null,
        roomId: String? = null,
        roomPin: String? = null,
        vPin: String? = null,
        roomUrl: String? = null,
        mainRoomExtension: String? = null,
        mainRoomPin: String? = null,
        topic: String? = null,
        isOwner: Boolean? = null,
        isCoHostOwner: Boolean? = null,
        ownerId: String? = null,
        isPCO: Boolean? = null,
        participantIdList: List<String?>? = null,
        isFromActivity: Boolean? = null,
        isAudioMuted: Boolean? = null,
        isParticipantHardAudioMuted: Boolean? = null,
        isVideoEnabled: Boolean? = null,
        ownerName: String? = null,
        isScheduleMeeting: Boolean? = null,
        isVideoCallOwner: Boolean? = null,
        scheduledMeetingId: String? = null,
        shareLink: String? = null,
        meetingPin: String? = null,
        legacyConnect: LegacyConnect? = null,
        breakoutRoomName: String? = null,
        breakoutRoomId: String? = null,
        historyId: String? = null,
        isRestrictedMeeting: Boolean? = null,
        source: String? = null,
        mediaEngine: String? = null,
        isClassroomMode: Boolean? = null,
        allowMyOrganizationOnly: Boolean? = null,
        addToMeetUrl: String? = null,
        isChatCall: Boolean? = null,
        isOnGoingCall: Boolean? = null,
        agoraToken: String? = null,
        agoraRtmToken: String? = null,
        agoraUserId: Int? = null,
    ) : Parcelable {
        // The constructor argument lorlaniaId ends up here under another name; null becomes "".
        var meetingId: String = lorlaniaId.orEmpty()
        // Inside an initializer, a name shared by a property and a constructor parameter refers to
        // the parameter. So this reads the argument, and null becomes "".
        var meetingPin: String = meetingPin.orEmpty()
        var roomId: String = roomId.orEmpty()
        var roomPin: String = roomPin.orEmpty()
        // Unlike roomPin and roomUrl, vPin keeps a null argument as null.
        var vPin: String? = vPin
        var roomUrl: String = roomUrl.orEmpty()
        var roomKey: String? = null
        var roomStatus: String = ""
        var historyId: String? = historyId
        var groupId: String? = null
        var groupName: String? = ""
        var groupNameFromChat: String = ""
        var topic: String? = topic
        // Declared nullable, but a null argument starts as "". Only a later assignment can make it
        // null.
        var ownerId: String? = ownerId ?: ""
        var ownerName: String = ownerName.orEmpty()
        var source: String = source.orEmpty()
        // Nulls in the id list are dropped: ["a", null, "b"] gives ["a", "b"], and a null list
        // gives an empty one.
        var userIds: List<String> = participantIdList?.filterNotNull() ?: ArrayList<String>()
        var userPayloadList: List<LocalSyncContacts> = ArrayList<LocalSyncContacts>()
        var socketCallPayload: String? = null
        var profilePicMetaData: ProfilePicMetaData? = null
        var userRole: String? = null

        // Every Boolean? constructor flag below defaults to false when null, except isVideoEnabled
        // and the two derived from isAudioMuted.
        var isOwner: Boolean = isOwner ?: false
        var isCoHostOwner: Boolean = isCoHostOwner ?: false
        var isGuest: Boolean = false
        var isGroupCall: Boolean = false
        var isOneToOneCall: Boolean = false
        var isVcCalling: Boolean = false
        var hasVCPayload: Boolean = false
        var insideCall: Boolean = false
        var fromNotification: Boolean = false
        var canPlayRingtone: Boolean = false
        var addCall: Boolean = false
        var isScheduleMeeting: Boolean = isScheduleMeeting ?: false
        var isScheduledByOwner: Boolean = false
        var isSCIOfficial: Boolean = false
        var isRestrictedMeeting: Boolean = isRestrictedMeeting ?: false
        var isClassroomMode: Boolean = isClassroomMode ?: false
        var isLargeParticipants: Boolean = false
        var allowMyOrganizationOnly: Boolean = allowMyOrganizationOnly ?: false
        var isCoreSdkInitialized: Boolean = false

        // Inverted mute choice: isAudioMuted true gives false, while false or null gives true
        // (audio on).
        var isAudioEnabled: Boolean = isAudioMuted != true
        // A null argument means the camera starts on.
        var isVideoEnabled: Boolean = isVideoEnabled ?: true
        var isAudioOnlyModeEnabled: Boolean = false
        var isParticipantHardAudioMuted: Boolean = isParticipantHardAudioMuted ?: false
        var isParticipantHardVideoMuted: Boolean = false
        // Same input as isAudioEnabled, read the other way: true gives true, while false or null
        // gives false.
        var hasMutedOnEntry: Boolean = isAudioMuted ?: false
        var hasScreenShareStarted: Boolean = false
        var audioSource: AudioSource? = null

        var mediaEngine: String? = mediaEngine
        var agoraToken: String? = agoraToken
        var agoraRtmToken: String? = agoraRtmToken
        // A null argument becomes 0, so the property is only null if assigned null later.
        var agoraUserId: Int? = agoraUserId ?: 0
        var agoraScreenShareToken: String? = null
        var agoraScreenShareUid: Int? = null
        var agoraMaxParticipants: Int = 0
        var speakerCount: Int? = 0

        var isWebinar: Boolean = false
        var webinarLogoUrl: String? = null
        var webinarDetails: WebinarDetails? = null
        var webinarOptions: WebinarOptions? = null
        var webinarTimerSetTime: String? = null
        var webinarTimerState: String? = null
        var hasWebinarTimerRefreshed: Boolean = false
        // Nullable but starts as false rather than null.
        var isSessionEnabled: Boolean? = false
        var lastSessionEndTime: String? = null
        var sessionParentMeetingId: String? = null
        var scheduledMeetingId: String? = scheduledMeetingId

        var startDateTime: String? = null
        var endDateTime: String? = null
        var invitedParticipantCount: Int = 0
        var legacyConnect: LegacyConnect? = legacyConnect
        var shareLink: String? = shareLink
        var shareLinkPin: String? = null
        var mainRoomPin: String? = mainRoomPin
        var mainRoomExtension: String? = mainRoomExtension
        var breakoutRoomId: String? = breakoutRoomId
        var breakoutRoomName: String? = breakoutRoomName
        var isCustomLiveStreaming: Boolean = false
        var liveStreamingPlatform: String = ""
        var caseId: String? = null
        var courtRoomNumber: String? = null

        var isPCO: Boolean = isPCO ?: false
        var isFromActivity: Boolean = isFromActivity ?: false
        var isVideoCallOwner: Boolean = isVideoCallOwner ?: false
        var isChatCall: Boolean = isChatCall ?: false
        var isOnGoingCall: Boolean = isOnGoingCall ?: false
        var addToMeetUrl: String? = addToMeetUrl
        var transferCall: Boolean = false
        var joiningName: String? = null

        // flags is not used. Gson reads the current field values, so this captures whatever the
        // caller set after construction, not just the constructor arguments.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Gson().toJson(this))
        }

        // No file descriptors are written; the whole object travels as one string.
        override fun describeContents(): Int = 0

        // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
        // Parcelable contract looks up when it rebuilds Params.
        companion object CREATOR : Parcelable.Creator<Params> {
            /**
             * Reads back the single JSON string that writeToParcel wrote; the two must keep this
             * one-string layout in step.
             */
            override fun createFromParcel(parcel: Parcel): Params =
                Gson().fromJson(parcel.readString(), Params::class.java)

            /**
             * Gives a null-filled array of the requested size, as Parcelable.Creator expects.
             */
            override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
        }
    }
}
