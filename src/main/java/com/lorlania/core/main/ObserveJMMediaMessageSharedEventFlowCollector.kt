/*
 * Routes each conference message event from the media engine's shared flow to the client handler
 * or UI event it implies. Most cases pass the whole event to a client method, while a few change
 * room state through helpers on client.currentRoom and then raise events or toast messages. Events
 * whose target id is null, or whose participant is not found in the current room, are dropped by
 * returning early. Event types that match no branch are ignored.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.MessageReceiveResponse
import com.lorlania.core.main.event.OnHostDisconnectedParticipant
import com.lorlania.core.main.event.OnLowerAllHandParticipant
import com.lorlania.core.main.event.OnParticipantDeclinedCameraRequest
import com.lorlania.core.main.event.OnParticipantDeclinedMicRequest
import com.lorlania.core.main.event.OnParticipantReactions
import com.lorlania.core.main.event.ShowToastMessage
import com.lorlania.core.mediaEngine.conference.message.event.CoHostStateUpdated
import com.lorlania.core.mediaEngine.conference.message.event.ConferenceMessageShareEvent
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
import com.lorlania.core.mediaEngine.conference.message.event.WhiteBoardStateUpdated
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector keeps no state of its own, and every read and write goes through client and its
 * currentRoom.
 */
internal class ObserveJMMediaMessageSharedEventFlowCollector(private val client: JMClient) : FlowCollector<ConferenceMessageShareEvent> {
    override suspend fun emit(event: ConferenceMessageShareEvent) {
        // Every event is logged before dispatch, including those that fall into the ignored
        // branch.
        Logger.info("JMClient", "observeJMMediaMessageSharedFlowEvent : $event")
        when (event) {
            is LorlaNiaEventMessage -> {
                // Chat messages become a MessageReceiveResponse that carries just the text and the
                // sender.
                client.jmClientEvent.invokeEvent(
                    MessageReceiveResponse(
                        event.message,
                        event.sender
                    )
                )
            }

            is ForceAudioMuteStatusChanged -> {
                // The whole event is passed on, so reading its fields is left to the client
                // handler. The mic status branch below works the same way.
                client.hostForceMuteAll(event)
            }

            is HostChangedParticipantMicStatus -> {
                client.hostSoftMuteAll(event)
            }

            is HostLoweredAllHands -> {
                // Hands are lowered in the room before the meeting snapshot for
                // OnLowerAllHandParticipant is built, so the order of these calls matters for what
                // listeners receive.
                lowerHandAllParticipant(client.currentRoom)
                client.jmClientEvent.invokeEvent(
                    ShowToastMessage(
                        "Host has lowered hand for all participants"
                    )
                )
                client.jmClientEvent.invokeEvent(OnLowerAllHandParticipant(getJMMeeting(client.currentRoom)))
            }

            is HostLoweredParticipantHand -> {
                // The toast is raised before the null check, so it still appears when
                // targetParticipantId is absent and no hand state changes.
                client.jmClientEvent.invokeEvent(ShowToastMessage("Host has lowered your hand"))
                val lowerHandParticipantId = event.targetParticipantId ?: return
                client.participantHandEvent(
                    uid = lowerHandParticipantId,
                    isRaiseHand = false
                )
            }

            is HostMutedParticipantCamera -> {
                client.onHostMuteParticipantCamera(event)
            }

            is HostMutedParticipantMic -> {
                client.onHostMuteParticipantMic(event)
            }

            is ParticipantLoweredHandEvent -> {
                // Peer hand events carry the full participant, so the name and id come straight
                // from sdkParticipant with no room lookup.
                client.jmClientEvent.invokeEvent(ShowToastMessage("${event.sdkParticipant.name} has lowered hand"))
                client.participantHandEvent(
                    uid = event.sdkParticipant.id,
                    isRaiseHand = false
                )
            }

            is ParticipantRaisedHandEvent -> {
                client.jmClientEvent.invokeEvent(ShowToastMessage("${event.sdkParticipant.name} has raised hand"))
                client.participantHandEvent(
                    uid = event.sdkParticipant.id,
                    isRaiseHand = true
                )
            }

            is CoHostStateUpdated -> {
                client.updateCoHostState(event)
            }

            is ParticipantDeclinedMicRequest -> {
                // A decline is announced only if the URI is present and resolves to a participant
                // in the current room. Otherwise the event is dropped without notice. The camera
                // branch below follows the same rule.
                val localParticipantUri = event.targetParticipantUri ?: return
                val participant =
                    getParticipantById(client.currentRoom, localParticipantUri) ?: return
                client.jmClientEvent.invokeEvent(OnParticipantDeclinedMicRequest(participant))
            }

            is ParticipantDeclinedCameraRequest -> {
                val localParticipantUri = event.targetParticipantUri ?: return
                val participant =
                    getParticipantById(client.currentRoom, localParticipantUri) ?: return
                client.jmClientEvent.invokeEvent(OnParticipantDeclinedCameraRequest(participant))
            }

            is HostChangedParticipantAudienceStatus -> {
                client.updateParticipantAudienceStatus(event)
            }

            is HostDisconnectedParticipant -> {
                // Unlike HostDisconnectedAll, which goes through leaveMeeting, a single disconnect
                // uses handleLocalUserLeave and then raises its own event.
                client.handleLocalUserLeave()
                client.jmClientEvent.invokeEvent(OnHostDisconnectedParticipant)
            }

            is HostDisconnectedAll -> {
                client.leaveMeeting()
            }

            is WhiteBoardStateUpdated -> {
                client.whiteBoardStateUpdate(event)
            }

            is HostStoppedParticipantScreenShare -> {
                // Whiteboard sharing is checked first. If both flags are set, only the whiteboard
                // is stopped, and if neither is set, nothing happens.
                when {
                    client.currentRoom.isLocalUserSharedWhiteboard -> {
                        client.stopWhiteboardSharing()
                    }

                    client.currentRoom.isCurrentUserSharingScreen -> {
                        client.screenShareManager.requestStopShare()
                    }
                }
            }

            is ReactionStateUpdated -> {
                // Reactions are forwarded as the raw conferenceMessage without any parsing here.
                client.jmClientEvent.invokeEvent(OnParticipantReactions(event.conferenceMessage))
            }

            else -> {
                //IGNORED
            }
        }
    }
}
