/*
 * Turns each conference message collected from a flow into an action on the given JMClient. Some
 * branches pass a listener event through `client.jmClientEvent`; others call client methods that
 * change room, media or meeting state. The message's runtime type picks exactly one branch of the
 * `when`, and a value matching none of the listed types is only logged. The collector keeps no
 * state of its own, so everything it reads or changes lives on the client or its `currentRoom`.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.MessageReceiveResponse
import com.lorlania.core.main.event.OnHostDisconnectedParticipant
import com.lorlania.core.main.event.OnLowerAllHandParticipant
import com.lorlania.core.main.event.OnParticipantDeclinedCameraRequest
import com.lorlania.core.main.event.OnParticipantDeclinedMicRequest
import com.lorlania.core.main.event.OnParticipantReactions
import com.lorlania.core.main.event.RtmSetUP
import com.lorlania.core.main.event.ShowToastMessage
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
import com.lorlania.core.mediaEngine.conference.message.event.CoHostStateUpdated
import com.lorlania.core.mediaEngine.conference.message.event.ForceAudioMuteStatusChanged
import com.lorlania.core.mediaEngine.conference.message.event.HostChangedParticipantAudienceStatus
import com.lorlania.core.mediaEngine.conference.message.event.HostChangedParticipantMicStatus
import com.lorlania.core.mediaEngine.conference.message.event.HostDisconnectedAll
import com.lorlania.core.mediaEngine.conference.message.event.HostDisconnectedParticipant
import com.lorlania.core.mediaEngine.conference.message.event.HostLoweredAllHands
import com.lorlania.core.mediaEngine.conference.message.event.HostLoweredParticipantHand
import com.lorlania.core.mediaEngine.conference.message.event.HostMutedParticipantCamera
import com.lorlania.core.mediaEngine.conference.message.event.HostMutedParticipantMic
import com.lorlania.core.mediaEngine.conference.message.event.HostStoppedParticipantScreenShare
import com.lorlania.core.mediaEngine.conference.message.event.LorlaNiaEventMessage
import com.lorlania.core.mediaEngine.conference.message.event.ParticipantDeclinedCameraRequest
import com.lorlania.core.mediaEngine.conference.message.event.ParticipantDeclinedMicRequest
import com.lorlania.core.mediaEngine.conference.message.event.ParticipantLoweredHandEvent
import com.lorlania.core.mediaEngine.conference.message.event.ParticipantRaisedHandEvent
import com.lorlania.core.mediaEngine.conference.message.event.ReactionStateUpdated
import com.lorlania.core.mediaEngine.conference.message.event.RecordingStatusChanged
import com.lorlania.core.mediaEngine.conference.message.event.RtmSetup
import com.lorlania.core.mediaEngine.conference.message.event.WhiteBoardStateUpdated
import kotlinx.coroutines.flow.FlowCollector

internal class JMClientMessageCollector(
    private val client: JMClient,
) : FlowCollector<ConferenceMessageShareEvent> {
    override suspend fun emit(value: ConferenceMessageShareEvent) {
        // Every message is logged before dispatch, including one that no branch handles.
        Logger.info("JMClient", "observeMessageSharedFlowEvent : $value")
        when (value) {
            is LorlaNiaEventMessage -> {
                // Only the text and sender are copied out of the chat message into the listener
                // event.
                client.jmClientEvent.invokeEvent(
                    MessageReceiveResponse(
                        message = value.message,
                        sender = value.sender
                    )
                )
            }

            is ForceAudioMuteStatusChanged -> {
                client.hostForceMuteAll(value)
            }

            is HostStoppedParticipantScreenShare -> {
                // The whiteboard check runs first, so a local user sharing both a whiteboard and
                // the screen has only the whiteboard stopped by this message.
                if (client.currentRoom.isLocalUserSharedWhiteboard) {
                    client.stopWhiteboardSharing()
                } else if (client.currentRoom.isCurrentUserSharingScreen) {
                    // Neither stop call is made when the local user shares nothing.
                    client.screenShareManager.requestStopShare()
                }
            }

            is HostChangedParticipantMicStatus -> {
                client.hostSoftMuteAll(value)
            }

            is HostLoweredAllHands -> {
                // The toast is raised before the room's hand state is cleared.
                client.jmClientEvent.invokeEvent(ShowToastMessage("Host has lowered hand for all participants"))
                client.currentRoom.lowerHandAllParticipant()
                // The meeting snapshot is taken after `lowerHandAllParticipant`, so listeners
                // receive it with the hands already lowered.
                client.jmClientEvent.invokeEvent(OnLowerAllHandParticipant(client.currentRoom.getJMMeeting()))
            }

            is HostLoweredParticipantHand -> {
                client.jmClientEvent.invokeEvent(ShowToastMessage("Host has lowered your hand"))
                // When the target id is null, the toast still appears but no hand state changes.
                value.targetParticipantId?.let { client.participantHandEvent(it, false) }
            }

            is HostMutedParticipantCamera -> {
                client.onHostMuteParticipantCamera(value)
            }

            is HostMutedParticipantMic -> {
                client.onHostMuteParticipantMic(value)
            }

            is ParticipantLoweredHandEvent -> {
                // The toast uses the display name, while the hand update is keyed by participant
                // id; `false` here means lowered and `true` in the next branch means raised.
                client.jmClientEvent.invokeEvent(ShowToastMessage("${value.sdkParticipant.name} has lowered hand"))
                client.participantHandEvent(value.sdkParticipant.id, false)
            }

            is ParticipantRaisedHandEvent -> {
                client.jmClientEvent.invokeEvent(ShowToastMessage("${value.sdkParticipant.name} has raised hand"))
                client.participantHandEvent(value.sdkParticipant.id, true)
            }

            is CoHostStateUpdated -> {
                client.updateCoHostState(value)
            }

            is ParticipantDeclinedMicRequest -> {
                // The event fires only when the uri is present and `getParticipantById` finds a
                // matching participant in the current room; otherwise the message is dropped
                // without notice.
                value.targetParticipantUri?.let { uri ->
                    client.currentRoom.getParticipantById(uri)?.let {
                        client.jmClientEvent.invokeEvent(OnParticipantDeclinedMicRequest(it))
                    }
                }
            }

            is ParticipantDeclinedCameraRequest -> {
                // Same lookup rule as the mic branch: a missing uri or unknown participant
                // produces no event.
                value.targetParticipantUri?.let { uri ->
                    client.currentRoom.getParticipantById(uri)?.let {
                        client.jmClientEvent.invokeEvent(OnParticipantDeclinedCameraRequest(it))
                    }
                }
            }

            is HostChangedParticipantAudienceStatus -> {
                client.updateParticipantAudienceStatus(value)
            }

            is HostDisconnectedParticipant -> {
                // Local leave handling is called before listeners are told, so they are notified
                // only after `handleLocalUserLeave` returns.
                client.handleLocalUserLeave()
                client.jmClientEvent.invokeEvent(OnHostDisconnectedParticipant)
            }

            is HostDisconnectedAll -> {
                // Unlike the single-participant disconnect, no listener event is emitted here;
                // only `leaveMeeting` is called.
                client.leaveMeeting()
            }

            is RecordingStatusChanged -> {
                client.recording(value)
            }

            is WhiteBoardStateUpdated -> {
                client.whiteBoardStateUpdate(value)
            }

            is ReactionStateUpdated -> {
                client.jmClientEvent.invokeEvent(OnParticipantReactions(value.conferenceMessage))
            }

            is RtmSetup -> {
                // The client flag is set to true for any RtmSetup message, while the event below
                // carries the message's own `isRtmSetUp` value.
                client.isRtmSetUp = true
                client.jmClientEvent.invokeEvent(RtmSetUP(value.isRtmSetUp))
            }
        }
    }
}
