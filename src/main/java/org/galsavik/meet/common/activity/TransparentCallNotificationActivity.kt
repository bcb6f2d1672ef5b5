/*
 * Acts on a tapped call notification without showing any UI. onCreate clears the notification,
 * parses the payload from the intent and asks the socket adapter for the call's invited
 * participants. onEventReceived gets the reply. An error message is shown as a toast and closes
 * the activity. Otherwise the participants are stored on the payload, and the call is accepted as
 * audio or video, rejected, or reopened on the calling screen. EXTRA_CALL_ACTION chooses which, or
 * the intent action when that extra is absent. Meanwhile, a generic socket event carrying a
 * call-cut or call-drop notice disconnects the call.
 */
package org.galsavik.meet.common.activity

import android.content.Intent
import android.os.Bundle

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.galsavik.meet.MainApplication
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.util.VideoCallUtils
import org.galsavik.meet.fcm.helper.CallNotificationHelper
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.notifications.data.model.StopRingtoneNotification
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.socket.models.InvitedParticipantsResponse
import org.galsavik.meet.socket.socket.SocketApiAdapter
import org.galsavik.meet.socket.socketutils.SocketEvent
import org.galsavik.meet.util.ResponseParsingUtility
import org.galsavik.meet.videocall.view.activity.CallNotificationPayload
import org.galsavik.meet.videocall.view.activity.InComingCallUtility
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class TransparentCallNotificationActivity : Hilt_TransparentCallNotificationActivity() {

    /**
     * The raw string is kept because the NoAction path passes it, unparsed, to processCallPayload.
     */
    var payload = ""
    /**
     * Set on the first participants reply, so that a repeated reply does not run the call action
     * again.
     */
    private var isProcessed = false
    /**
     * This stays null when the payload is empty; getDisconnectMessage then disconnects with empty
     * room and owner ids.
     */
    private var callNotificationPayload: CallNotificationPayload? = null

    @Inject
    lateinit var pref: SharedPreferencesManager

    @Inject
    lateinit var socketApiAdapter: SocketApiAdapter

    // No UI; this activity only handles the call notification action
    @Composable
    override fun Content() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both clears run before the payload check, so the notification is removed even when the
        // activity closes at once.
        CallNotificationHelper.removeNotification()
        NotificationHelper.cancelCallNotification(this, pref)
        payload = intent.getStringExtra(EXTRA_NOTIFICATION_PAYLOAD) ?: ""
        // Without a payload there is no call to act on, so the ringtone stops and the activity
        // closes. Otherwise the action waits for the invited-participants reply; a null historyId
        // sends no request and closes the activity the same way.
        if (isValidAndNotEmpty(payload)) {
            callNotificationPayload =
                VideoCallUtils.parseCallNotificationPayload(payload, this, pref)
            val historyId = callNotificationPayload?.historyId
            if (historyId != null) {
                socketApiAdapter.getInvitedParticipantsList(historyId)
            } else {
                EventBus.publish(StopRingtoneNotification(true))
                finish()
            }
        } else {
            EventBus.publish(StopRingtoneNotification(true))
            finish()
        }
    }

    /**
     * Only participants replies and socket events are handled here; the superclass still sees
     * every other event.
     */
    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)

        event.let { eventData ->
            when (eventData) {
                is InvitedParticipantsResponse -> {
                    // A non-empty message marks an error reply: it is shown as a toast and the
                    // call is neither accepted nor rejected.
                    if (isValidAndNotEmpty(eventData.message)) {
                        CustomView.ShowToast(this, eventData.message)
                        finish()
                    } else {
                        val list = eventData.invitedParticipants
                        getInvitedParticipants(list)
                    }
                }

                is SocketEvent -> {
                    val data = eventData.message
                    getDisconnectMessage(data)
                }
            }
        }
    }

    private fun acceptCall(payload: CallNotificationPayload, isAudioCall: Boolean) {
        VideoCallUtils.startJioConferenceActivity(
            0,
            isAudioCall,
            payload,
            this,
            pref,
            socketApiAdapter
        )
    }

    private fun rejectCall(payload: CallNotificationPayload) {
        // The adapter is set on the shared VideoCallUtils object because disconnectCall takes no
        // adapter argument.
        VideoCallUtils.socketApiAdapter = socketApiAdapter
        VideoCallUtils.disconnectCall(
            this,
            payload.roomId ?: "",
            payload.ownerId ?: "",
            pref
        )
        MainApplication.instance().isIncomingCallRinging = false
        // After the reject, a HOME intent brings up the launcher and this activity closes.
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startActivity(startMain)
        finish()
    }

    private fun getDisconnectMessage(message: String) {
        // A cheap substring test runs first. Then the JSON event field must equal generic,
        // ignoring case. For example, {"event":"generic"} passes, while text with no event key
        // gives an empty name and is skipped.
        if (message.contains("generic", false) &&
            getEventName(message).equals("generic", true)
        ) {
            val data = ResponseParsingUtility.INSTANCE.parseGenericSocketEventResponse(message)
            // Only call-cut or call-drop notices disconnect; this path does not call finish.
            if (data.isCallCutNotificationEvent || data.isCallDropNotificationEvent) {
                VideoCallUtils.disconnectCall(
                    this,
                    callNotificationPayload?.roomId ?: "",
                    callNotificationPayload?.ownerId ?: "",
                    pref
                )
                MainApplication.instance().isIncomingCallRinging = false
            }
        }
    }

    /**
     * Returns the top-level event field, or an empty string when the message is not a JSON object
     * or has no event key.
     */
    private fun getEventName(message: String): String {
        var eventName = ""
        try {
            val jsonObject = JSONObject(message)
            if (jsonObject.has("event")) {
                eventName = jsonObject.optString("event")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return eventName
    }

    private fun getInvitedParticipants(list: List<Participants?>?) {
        if (!isProcessed) {
            isProcessed = true
            // A null list leaves whatever participants the parsed payload already holds.
            if (list != null) {
                callNotificationPayload?.invitedParticipants = list as ArrayList<Participants>?
            }

            callNotificationPayload?.let {

                // EXTRA_CALL_ACTION, when present, takes precedence over the intent action.
                if (intent.hasExtra(EXTRA_CALL_ACTION)) {

                    val callAction =
                        intent.getIntExtra(EXTRA_CALL_ACTION, ACTION_AUDIO_CALL)

                    // Any value other than ACTION_REJECT_CALL accepts the call, and only
                    // ACTION_VIDEO_CALL makes it video. For example, ACTION_CALLING_SCREEN (0)
                    // accepts as audio.
                    when (callAction) {
                        ACTION_REJECT_CALL -> rejectCall(it)
                        else ->
                            acceptCall(
                                it,
                                callAction == ACTION_VIDEO_CALL
                            )
                    }
                } else {
                    // A null or unknown action matches no branch, so the activity just finishes.
                    when (intent.action) {
                        "AcceptAudio" -> {
                            // The action here is AcceptAudio, so the comparison passes false and
                            // an audio call starts.
                            acceptCall(
                                it, intent.action == "AcceptVideo"
                            )
                        }

                        "AcceptVideo" -> {
                            // The action here is AcceptVideo, so the comparison passes true and a
                            // video call starts.
                            acceptCall(
                                it, intent.action == "AcceptVideo"
                            )
                        }

                        "Reject" -> {
                            rejectCall(it)
                        }

                        "NoAction" -> {
                            // Reopens the incoming-call flow with the raw payload string and
                            // ACTION_CALLING_SCREEN.
                            InComingCallUtility.processCallPayload(
                                this,
                                payload,
                                true,
                                pref,
                                ACTION_CALLING_SCREEN
                            )
                        }
                    }
                }
            }
        }
        // This runs even for a repeated reply or a null payload, so every participants reply that
        // is not an error closes the activity.
        finish()
    }

    companion object {
        const val TAG = "TransparentCallNotificationActivity"
        const val EXTRA_CALL_ACTION = "extra_call_action"
        const val EXTRA_NOTIFICATION_PAYLOAD = "extra_notification_payload"

        /**
         * These are the values for EXTRA_CALL_ACTION. ACTION_AUDIO_CALL is also the default that
         * getIntExtra returns when the stored value cannot be read as an int.
         */
        const val ACTION_CALLING_SCREEN = 0
        const val ACTION_AUDIO_CALL = 1
        const val ACTION_VIDEO_CALL = 2
        const val ACTION_REJECT_CALL = 3
    }
}
