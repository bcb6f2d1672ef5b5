/*
 * Dispatches each event from the core media client to the conference activity by matching its type
 * and forwarding it to activity methods, view models, the composite tile adapter, coreEventManager
 * or the EventBus. Join, rejoin and leave events share two activity flags, isDisconnect and
 * isJmRejoin. Together these flags decide whether a leave is reported as a disconnection or
 * treated as a failed join. Many targets are nullable and reached with ?., so an event is dropped
 * without notice while coreEventManager, mCompositeAdapter or conferenceSdk is null.
 */
package org.galsavik.meet.conference.view.activity

import com.lorlania.core.event.LiveStreamingSocketEventTypes
import com.lorlania.core.main.event.JmClientEvent
import com.lorlania.core.main.event.LocalScreenShareStart
import com.lorlania.core.main.event.LocalScreenShareStop
import com.lorlania.core.main.event.LoudestParticipantIsLocalSDK
import com.lorlania.core.main.event.MessageReceiveResponse
import com.lorlania.core.main.event.OnActiveSpeaker
import com.lorlania.core.main.event.OnAddRemoveCoHost
import com.lorlania.core.main.event.OnAskParticipantCameraUnmute
import com.lorlania.core.main.event.OnAskParticipantMicUnmute
import com.lorlania.core.main.event.OnAutoRecordingStarted
import com.lorlania.core.main.event.OnCoHostStatusUpdate
import com.lorlania.core.main.event.OnConnectionLost
import com.lorlania.core.main.event.OnConnectionStateChanged
import com.lorlania.core.main.event.OnLiveStreamingEvents
import com.lorlania.core.main.event.OnFailToStartRecording
import com.lorlania.core.main.event.OnFailToStopRecording
import com.lorlania.core.main.event.OnHostHardAudioMuteStatusChange
import com.lorlania.core.main.event.OnJmClientError
import com.lorlania.core.main.event.OnLocalUserMicStatusChanged
import com.lorlania.core.main.event.OnLocalUserVideoStatusChanged
import com.lorlania.core.main.event.OnLowerAllHandParticipant
import com.lorlania.core.main.event.OnNetworkQualityChanges
import com.lorlania.core.main.event.OnParticipantDeclinedMicRequest
import com.lorlania.core.main.event.OnParticipantMovedToAudience
import com.lorlania.core.main.event.OnParticipantMovedToSpeaker
import com.lorlania.core.main.event.OnParticipantReactions
import com.lorlania.core.main.event.OnParticipantRefresh
import com.lorlania.core.main.event.OnParticipantRoleUpdated
import com.lorlania.core.main.event.OnRecordingStatusChanged
import com.lorlania.core.main.event.OnRejoinChannelSuccess
import com.lorlania.core.main.event.OnRemoteUserHandRaiseStatusChanged
import com.lorlania.core.main.event.OnRemoteUserHandRaisedStatusChanged
import com.lorlania.core.main.event.OnRemoteUserJoinMeeting
import com.lorlania.core.main.event.OnRemoteUserLeftMeeting
import com.lorlania.core.main.event.OnRemoteUserMicStatusChanged
import com.lorlania.core.main.event.OnRemoteUserVideoStatusChanged
import com.lorlania.core.main.event.OnRtcStatsReceived
import com.lorlania.core.main.event.OnScreenShareEventsMessages
import com.lorlania.core.main.event.OnToggleAudioOnlyMode
import com.lorlania.core.main.event.OnUserFailedToJoinMeeting
import com.lorlania.core.main.event.OnUserHandRaiseStatusChanged
import com.lorlania.core.main.event.OnUserJoinMeeting
import com.lorlania.core.main.event.OnUserLeaveMeeting
import com.lorlania.core.main.event.OnUserMicStatusChanged
import com.lorlania.core.main.event.OnUserSpeakingWhileMute
import com.lorlania.core.main.event.OnUserVideoStatusChanged
import com.lorlania.core.main.event.OnWhiteBoardStateUpdated
import com.lorlania.core.main.event.OnWhiteBoardStatusUpdate
import com.lorlania.core.main.event.RtmSetUP
import com.lorlania.core.main.event.ShowToastMessage
import com.lorlania.core.main.models.JMMeetingUser
import com.lorlania.core.main.models.ScreenShareStartErrorEvent
import io.agora.rtc.Constants.CONNECTION_STATE_RECONNECTING
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.ConferenceConnectionStatus
import org.galsavik.meet.conference.controls.DeviceState
import org.galsavik.meet.conference.events.ConferenceEvent
import org.galsavik.meet.conference.events.ModerationCommandEvent
import org.galsavik.meet.conference.events.ModerationType
import org.galsavik.meet.conference.events.MuteAllParticipants
import org.galsavik.meet.conference.message.event.MessageEventFactory
import org.galsavik.meet.conference.model.ConferenceMessage
import org.galsavik.meet.conference.model.JioReactionsUser
import org.galsavik.meet.conference.model.SDKParticipantSpeaker
import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.model.jioReactionsList
import org.galsavik.meet.libraries.eventbus.EventBus

/** Handles events emitted by the core media client. */
internal fun JioConferenceActivity.handleJmClientEvent(event: JmClientEvent) {
    when (event) {
        is OnUserMicStatusChanged -> {
            // A local mute report updates three things together: the audio path, the mic button's
            // activated look and the controls view model's state.
            if (event.isMuted) {
                muteMicrophone()
                // The button is optional; when outgoingCallMic is null, only the audio path and
                // the view model state change.
                outgoingCallMic?.isActivated = false
                conferenceControlsViewModel.microphoneState = DeviceState.OFF

            } else {
                unMuteMicrophone()
                outgoingCallMic?.isActivated = true
                conferenceControlsViewModel.microphoneState = DeviceState.ON

            }
        }
        is OnUserVideoStatusChanged -> {
        }
        is LocalScreenShareStart -> {
            onShareStarted()
            // The analytics event is sent with true after the share UI starts; the stop branch
            // sends no analytics.
            HelperUtility.trackGaEventForScreenShareStart(analyticsEventUtility, true)
        }
        is LocalScreenShareStop -> {
            onShareStopped()
        }
        is OnLiveStreamingEvents -> when (event.event.state) {
            LiveStreamingSocketEventTypes.STREAMING_STARTED_SUCCESSFULLY -> liveStreamViewModel.setLiveStreaming(true)
            LiveStreamingSocketEventTypes.STREAMING_STOPPED_SUCCESSFULLY -> liveStreamViewModel.setLiveStreaming(false)
            // Streaming errors show the event's error message as a long toast, unlike the
            // recording and client errors further down, which use short toasts.
            LiveStreamingSocketEventTypes.LIVE_STREAMING_ERROR -> handleToastMessages("ShowLongToast", event.event.errorMessage)
            else -> Unit
        }
        is OnRemoteUserJoinMeeting -> {
            // shareDetails derives the id and display name to report from the user and the
            // meeting's participant list. The join counts as a screen share only when the user is
            // sharing and has an empty userId.
            val shareDetails = shareDetails(event.user, event.meeting.participants)
            // A user without a renderer view is not reported to coreEventManager at all.
            event.user.rendererView?.getView()?.let {
                coreEventManager?.onUserJoined(
                    uid = shareDetails.shareId,
                    displayName = shareDetails.displayName,
                    view = it,
                    isScreenSharing = event.user.isSharingScreen && event.user.userId.isEmpty()
                )
            }
        }
        is OnUserJoinMeeting -> {
            // A local join first calls cancelTimer, then sets isDisconnect. The next
            // OnUserLeaveMeeting is then reported once as a disconnection.
            cancelTimer()
            isDisconnect = true
            
            // When isJmRejoin is set, this join completes a rejoin: the flag is cleared, the
            // camera is muted and the activity is told it has reconnected.
            if (isJmRejoin) {
                isJmRejoin = false
                muteCamera()
                onReconnectedToRoom(ConferenceEvent.ReconnectedToRoom)
            }
            
            event.user.rendererView?.getView()?.let { view ->
                coreEventManager?.onJoinChannelSuccess(event.user.uid, view)
            }
        }
        is OnRejoinChannelSuccess -> {
            // A channel rejoin reports reconnection without touching isDisconnect or isJmRejoin.
            onReconnectedToRoom(ConferenceEvent.ReconnectedToRoom)
        }
        is OnConnectionLost -> {
            onDisconnected(
                ConferenceEvent.DisconnectionEvent(ConferenceEvent.DisconnectionReason.CONNECTION_LOST)
            )
        }
        is OnConnectionStateChanged -> {
            // Only the reconnecting state is handled here; other connection states pass with no
            // action, and a lost connection arrives as OnConnectionLost.
            if (event.state == CONNECTION_STATE_RECONNECTING) {
                onReconnectingToRoom(ConferenceEvent.ReconnectingToRoom)
            }
        }
        is OnUserSpeakingWhileMute -> {
            // Speaking while muted calls muteAllActiveSpeakers with a new MuteAllParticipants
            // event.
            muteAllActiveSpeakers(MuteAllParticipants())
        }
        is LoudestParticipantIsLocalSDK -> {
            // Each loudest participant is mapped to an ActiveParticipant with its uid and volume.
            // The total volume, speaker count and local-speaking flag pass through from the event
            // unchanged.
            val activeParticipants = event.listActiveParticipant.map {
                ConferenceEvent.ActiveParticipant(
                    uid = it.uid,
                    volume = it.volume
                )
            }
            coreEventManager?.onAudioVolumeIndication(
                totalVolume = event.totalVolume,
                speakers = activeParticipants,
                speakerNumber = event.numberOfLoudestSpeakers,
                isLocalActiveSpeakerDetectedBySdk = event.isLocalParticipantIsSpeaking
            )
        }
        is OnRemoteUserVideoStatusChanged -> {
            // state, reason and elapsed are always sent as 0, so only videoMuted and the view
            // carry information from the event. A user without a view is skipped.
            event.user.rendererView?.getView()?.let { view ->
                coreEventManager?.onRemoteVideoStateChanged(
                    uid = event.user.uid,
                    state = 0,
                    reason = 0,
                    elapsed = 0,
                    videoMuted = event.user.isVideoMuted,
                    view
                )
            }
        }
        is OnRemoteUserLeftMeeting -> {
            val shareDetails = shareDetails(event.user, event.meeting.participants)
            // For example, a user with display name "" and userId "" gives isOffline = true, while
            // any non-empty name or id gives false.
            val isOffline =
                event.user.displayName.isEmpty() && event.user.userId.isEmpty()
            // isResourceMoved carries whether the user moved to the audience. mediaEngine falls
            // back to "jm-media" when conferenceParams or its mediaEngine is null.
            coreEventManager?.onUserOffline(
                uid = shareDetails.shareId,
                displayName = shareDetails.displayName,
                isResourceMoved = event.isMovedToAudience,
                isOffline = isOffline,
                mediaEngine = conferenceParams?.mediaEngine ?: "jm-media"
            )
        }
        is OnNetworkQualityChanges -> {
            handleNetworkPerformance(event.currentNetworkQuality)

        }
        is OnUserLeaveMeeting -> {
            // Report the disconnect only once after a join, and not while rejoining
            if (isDisconnect && !isJmRejoin) {
                // Clearing isDisconnect before reporting means a second leave without a new join
                // goes to the else branch instead of reporting again.
                isDisconnect = false
                onDisconnected(
                    ConferenceEvent.DisconnectionEvent(
                        ConferenceEvent.DisconnectionReason.DISCONNECTED
                    )
                )
            } else if (connectionState != ConferenceConnectionStatus.DISCONNECTED) {
                // Left before any join, the screen still up: the media room refused the join (its error closes the SDK's room).
                runOnUiThread(ActivityTaskRunnable(this, 10))
            }
        }
        is OnRtcStatsReceived -> {
            // Latency, transmit packet loss and receive packet loss are wrapped, in that order,
            // into NetworkInfoStats for the activity.
            getNetworkStats(
                ConferenceEvent.NetworkInfoStats(
                    event.rtcStats.Latency,
                    event.rtcStats.txPacketLoss,
                    event.rtcStats.rxPacketLoss
                )
            )
        }
        is RtmSetUP -> {
            // The connect request comes before the countdown starts; if conferenceSdk is null, no
            // connection is requested but networkErrorCountDownTimer still starts.
            conferenceSdk?.connectToRoom(roomConfig)
            networkErrorCountDownTimer(15000, true);
        }
        is MessageReceiveResponse -> {
            // Both the message and the sender are parsed from JSON. Nothing is published if either
            // parse yields null or the factory returns no event for the pair.
            val message = ConferenceMessage.fromJson(event.message)
            val participant = SdkParticipant.fromJson(event.sender)
            if (message != null && participant != null) {
                val messageEvent = MessageEventFactory.INSTANCE.getMessageEvent(message, participant)
                if (messageEvent != null) {
                    EventBus.publish(messageEvent)
                }
            }
        }
        // Roles, moves between audience and speakers and the room's own refreshes: the list is read again.
        is OnAddRemoveCoHost, is OnCoHostStatusUpdate, is OnParticipantRoleUpdated, is OnParticipantMovedToAudience,
        is OnParticipantMovedToSpeaker, is OnParticipantRefresh -> participantViewModel.fetchParticipantsList()
        is OnHostHardAudioMuteStatusChange -> if (event.isMuted) EventBus.publish(ModerationCommandEvent(ModerationType.HARD_MUTE))
        is OnAskParticipantMicUnmute -> showAlertToStart(false, SdkParticipant(event.targetHostUserId, event.targetHostUserId))
        is OnAskParticipantCameraUnmute -> showAlertToStart(true, SdkParticipant(event.targetHostUserId, event.targetHostUserId))
        is OnParticipantDeclinedMicRequest -> event.user?.let { mCompositeAdapter?.onParticipantDeclinedToChangeMicStatus(it.uid) }
        is OnLowerAllHandParticipant -> {
            // Hands are lowered on the tiles right away, and then the participant list is fetched
            // again.
            mCompositeAdapter?.lowerAllHands()
            participantViewModel.fetchParticipantsList()
        }
        is OnUserHandRaiseStatusChanged -> showRaisedHand(event.user, event.isRaised)
        is OnRemoteUserHandRaiseStatusChanged -> showRaisedHand(event.user, event.isRaised)
        is OnRemoteUserHandRaisedStatusChanged -> showRaisedHand(event.user, event.isRaised)
        is OnParticipantReactions -> event.conferenceMessage.let { message ->
            mCompositeAdapter?.showJioReactions(JioReactionsUser(message.sender?.uri.orEmpty(),
                jioReactionsList.firstOrNull { it.imageName == message.reactionsType }?.lottieImageAsset, message.reactionsType))
        }
        is OnLocalUserMicStatusChanged -> conferenceControlsViewModel.microphoneState = if (event.isMuted) DeviceState.OFF else DeviceState.ON
        is OnLocalUserVideoStatusChanged -> if (event.isMuted) muteCamera() else unMuteCamera()
        is OnRemoteUserMicStatusChanged -> mCompositeAdapter?.setUserMutedState(event.user.uid, event.isMuted)
        is OnActiveSpeaker -> event.user?.let { mCompositeAdapter?.setLoudestParticipant(listOf(SDKParticipantSpeaker(SdkParticipant(it.uid, it.uid, it.displayName)))) }
        is OnToggleAudioOnlyMode -> mCompositeAdapter?.audioOnlyMode = event.isAudioOnlyEnabled
        is OnAutoRecordingStarted -> conferenceViewModel.setRecordingState(event.isRecording)
        is OnRecordingStatusChanged -> conferenceViewModel.setRecordingState(event.isRecording)
        is OnFailToStartRecording -> handleToastMessages("ShowShortToast", event.errorMessage)
        is OnFailToStopRecording -> handleToastMessages("ShowShortToast", event.errorMessage)
        is OnScreenShareEventsMessages -> if (event.eventMessage == ScreenShareStartErrorEvent) ScreenShareStatusHandler(this).invoke(null)
        // A started board is shown once its sharer is known (OnWhiteBoardStatusUpdate).
        is OnWhiteBoardStateUpdated -> if (!event.isStarted) onWhiteboardShared(false, "")
        is OnWhiteBoardStatusUpdate -> onWhiteboardShared(event.isStarted, event.sharingParticipant.participantName)
        is OnUserFailedToJoinMeeting -> runOnUiThread(ActivityTaskRunnable(this, 10))
        is OnJmClientError -> handleToastMessages("ShowShortToast", event.coreSDKError.description)
        is ShowToastMessage -> handleToastMessages("ShowShortToast", event.message)
    }
}

/** A participant's hand, raised or lowered, on their tile. */
private fun JioConferenceActivity.showRaisedHand(user: JMMeetingUser, isRaised: Boolean) {
    // Raising a hand needs the uid and display name, while lowering it needs only the uid.
    if (isRaised) mCompositeAdapter?.raiseHand(user.uid, user.displayName) else mCompositeAdapter?.removeRaisedHand(user.uid)
}
