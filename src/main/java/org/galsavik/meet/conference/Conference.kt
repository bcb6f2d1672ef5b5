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

    const val CONFERENCE_PARAMETERS = "conference_parameters"

    /**
     * Marks the user as in a call and opens the conference screen for the given params.
     */
    @JvmStatic
    fun start(context: Context, params: Params, pre: SharedPreferencesManager) {
        pre.setInCallFlag(true)
        val intent = Intent(context, JioConferenceActivity::class.java)
        intent.putExtra(CONFERENCE_PARAMETERS, params)
        // A non-activity context (service, notification) needs a new task to start an activity.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Returns to the conference that is already running, without new params.
     */
    @JvmStatic
    fun openExistingConference(context: Context) {
        val intent = Intent(context, JioConferenceActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Everything the conference screen needs to join or start a meeting. Parcelled as one JSON
     * text, so every field of a nested model travels with it.
     */
    class Params() : Parcelable {
        var meetingId: String = ""
        var meetingPin: String = ""
        var roomId: String = ""
        var roomPin: String = ""
        var roomUrl: String = ""
        var roomKey: String? = null
        var roomStatus: String = ""
        var historyId: String? = null
        var groupId: String? = null
        var groupName: String? = ""
        var groupNameFromChat: String = ""
        var topic: String? = null
        var ownerId: String? = ""
        var ownerName: String = ""
        var source: String = ""
        var userIds: List<String> = ArrayList<String>()
        var userPayloadList: List<LocalSyncContacts> = ArrayList<LocalSyncContacts>()
        var socketCallPayload: String? = null
        var profilePicMetaData: ProfilePicMetaData? = null
        var userRole: String? = null

        var isOwner: Boolean = false
        var isCoHostOwner: Boolean = false
        var isGuest: Boolean = false
        var isGroupCall: Boolean = false
        var isOneToOneCall: Boolean = false
        var isVcCalling: Boolean = false
        var hasVCPayload: Boolean = false
        var insideCall: Boolean = false
        var fromNotification: Boolean = false
        var canPlayRingtone: Boolean = false
        var addCall: Boolean = false
        var isScheduleMeeting: Boolean = false
        var isScheduledByOwner: Boolean = false
        var isSCIOfficial: Boolean = false
        var isRestrictedMeeting: Boolean = false
        var isClassroomMode: Boolean = false
        var isLargeParticipants: Boolean = false
        var allowMyOrganizationOnly: Boolean = false
        var isCoreSdkInitialized: Boolean = false

        var isAudioEnabled: Boolean = true
        var isVideoEnabled: Boolean = true
        var isAudioOnlyModeEnabled: Boolean = false
        var isParticipantHardAudioMuted: Boolean = false
        var isParticipantHardVideoMuted: Boolean = false
        var hasMutedOnEntry: Boolean = false
        var hasScreenShareStarted: Boolean = false
        var audioSource: AudioSource? = null

        var mediaEngine: String? = null
        var agoraToken: String? = null
        var agoraRtmToken: String? = null
        var agoraUserId: Int = 0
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
        var isSessionEnabled: Boolean? = false
        var lastSessionEndTime: String? = null
        var sessionParentMeetingId: String? = null
        var scheduledMeetingId: String? = null

        var startDateTime: String? = null
        var endDateTime: String? = null
        var invitedParticipantCount: Int = 0
        var legacyConnect: LegacyConnect? = null
        var shareLink: String? = null
        var shareLinkPin: String? = null
        var mainRoomPin: String? = null
        var mainRoomExtension: String? = null
        var breakoutRoomId: String? = null
        var breakoutRoomName: String? = null
        var isCustomLiveStreaming: Boolean = false
        var liveStreamingPlatform: String = ""
        var caseId: String? = null
        var courtRoomNumber: String? = null

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Gson().toJson(this))
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params =
                Gson().fromJson(parcel.readString(), Params::class.java)

            override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
        }
    }
}
