/*
 * Turns a received chat message into a typed event object, or null when nothing matches.
 * getMessageEvent picks a branch by comparing the message type with the public and private chat
 * type strings. getPublicMessageEvent or getPrivateMessageEvent then compares the whole message
 * text against the fixed command strings below and builds the matching event from the message and
 * its sender. The class holds no mutable state and INSTANCE is its only instance. Each command
 * string is recognised in exactly one of the two chat types, so the same text arriving in the
 * other type yields null.
 */
package org.galsavik.meet.conference.message.event;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.events.ParticipantLoweredHandEvent;
import org.galsavik.meet.conference.events.ParticipantRaisedHandEvent;
import org.galsavik.meet.conference.model.ConferenceMessage;
import org.galsavik.meet.conference.model.SdkParticipant;

/**
 * Factory which turns the messages that are received from the conference platform via the chat feature into events.
 */
public final class MessageEventFactory {
    /**
     * Matching is by whole-string equality, case included, so a message with any extra or changed
     * character falls to the default null result. Because these values serve as switch case
     * labels, they must stay compile-time constants and stay distinct within each switch, or the
     * class will not compile.
     */
    private static final String HOST_STOP_SHARE = "KJHEGUYGTUYGJHGBMABJIHJKJANMB@STOP_SHARE";
    private static final String PARTICIPANT_START_SHARE="KJHEGUYGTUYGJHGBMABJIHJKJANMB@START_SHARE";
    // Host Messages
    private static final String HOST_START_AUDIO = "CVXVFGRGKMWQEWQIEJUIIOIQWEJOIQWJEOIJQWIEJQ@START";
    private static final String HOST_STOP_AUDIO="CVXVFGRGKMWQEWQIEJUIIOIQWEJOIQWJEOIJQWIEJQ@STOP";
    private static final String HOST_LOWER_HAND="QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HOST_LOWER_HAND";
    private static final String HOST_LOWER_ALL_HANDS="QSGXVGHSVXHSGVGVSDJHBSOUYIUY@LOWER_ALL_HANDS";
    private static final String HOST_PARTICIPANT_REACTION_SHARE="PEERVGHSVXHSGVGPQRJHBSOUYSDQ@REACTION_SHARE";
    private static final String HOST_DISCONNECT_ALL="QWEJKQKWEBKJCBXFCJDFKJSDSFDSFDSFDSFDS@ENDCALL";
    private static final String HOST_LOCK_ROOM="ASFSDFASIJOIIKIJINBNMBLESIFJDBHHJRBMBNXXZC@LOCK";
    private static final String HOST_START_RECORDING="RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@START";
    private static final String HOST_STOP_RECORDING="RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@STOP";
    private static final String HOST_START_CALL="CONSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@STARTCALL";
    private static final String HOST_UNLOCK_ROOM="POIYGNSGJLEGTBSKDBPEBHFTEKSSALND@UNLOCK";
    private static final String HOST_UPGRADE_PARTICIPANT="HOSTSTASDDAHJDKDMNASBMADASHWE@UPGRADE_AUDIENCE";
    private static final String HOST_DOWNGRADE_PARTICIPANT="HOSTSTASDDAHJDKDMNASBMADASHW@DOWNGRADE_PARTICIPANT";
    private static final String FORCE_HARD_MUTE="SAGHKGHJAGJHGAYWTYDTDUY@FORCE_HARD_MUTE";
    private static final String FORCE_HARD_UNMUTE="SAGHKGHJAGJHGAYWTYDTDUY@FORCE_HARD_UNMUTE";
    private static final String HOST_START_WHITEBOARD="WHHEGUYGTUYGJHGBMABJIHJKJANRD@START_WHITEBOARD";
    private static final String HOST_STOP_WHITEBOARD="WHHEGUYGTUYGJHGBMABJIHJKJANRD@STOP_WHITEBOARD";
    private static final String HOST_GRANT_PARTICIPANT_COHOST = "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_GRANT";
    private static final String HOST_REVOKED_PARTICIPANT_COHOST = "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_REVOKE";

    // Participant Message
    private static final String PARTICIPANT_START_AUDIO = "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@START";
    private static final String PARTICIPANT_START_VIDEO = "MOKMJBNJDCBDSNFBSDFMNDSBFNMASDEIWEHDSA@START";
    private static final String PARTICIPANT_STOP_AUDIO = "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@STOP";
    private static final String PARTICIPANT_STOP_VIDEO = "MOKMJBNJDCBDSNFBSDFMNDSBFNMASDEIWEHDSA@STOP";
    private static final String PARTICIPANT_HAND_RAISE="QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HAND_RAISE";
    private static final String PARTICIPANT_LOWER_HAND="QSGXVGHSVXHSGVGVSDJHBSOUYIUY@PARTICIPANT_LOWER_HAND";
    private static final String PARTICIPANT_DISCONNECT_CALL="BODSRTTOERJJDFBNDJKSFBNDFMNSDBBGNBRYERQW@END";
    private static final String PARTICIPANT_DECLINED_START_MIC="ZFDSRTTOERJJDFBNDNDFMNSDBBG@MIC_DECLINE";
    private static final String PARTICIPANT_DECLINED_START_VIDEO="ZFDSRTTOERJJDFBNDNDFMNSDBBG@VIDEO_DECLINE";

    // Types of chats
    private static final String PUBLIC_CHAT="PublicChat";
    /**
     * Compared exactly against message.getType(); any other type, including null, makes
     * getMessageEvent return null without looking at the text.
     */
    private static final String PRIVATE_CHAT_MESSAGE="PrivateChat";

    // Factory instance
    public static final MessageEventFactory INSTANCE = new MessageEventFactory();

    /**
     * Private so that INSTANCE stays the only instance; the factory keeps no per-call state.
     */
    private MessageEventFactory() {}

    /**
     * Intrinsics.areEqual is null-safe, so a null type reaches the final else and returns null
     * instead of throwing. The result is typed Object, so callers learn which command matched only
     * from the concrete event class. For example, a "PublicChat" message whose text equals
     * HOST_LOCK_ROOM comes back as HostUpdatedRoomLockStatus with true.
     */
    @Nullable
    public final Object getMessageEvent(@NotNull ConferenceMessage message, @NotNull SdkParticipant receivedFrom) {
        String type = message.getType();
        if (Intrinsics.areEqual(type,PRIVATE_CHAT_MESSAGE)) {
            return getPrivateMessageEvent(message,receivedFrom);
        } else if (Intrinsics.areEqual(type,PUBLIC_CHAT)) {
            return getPublicMessageEvent(message,receivedFrom);
        } else {
            return null;
        }

    }

    private  Object getPublicMessageEvent(ConferenceMessage message, SdkParticipant receivedFrom) {
        HostLoweredParticipantHand hostLoweredHand;
        String targetParticipantUri;
        String targetParticipantUri2;
        String message2 = message.getMessage();
        // This null check is required because switching on a null String throws
        // NullPointerException; null text instead reaches the return null below.
        if (message2 != null) {
            switch (message2) {
                case PARTICIPANT_LOWER_HAND:
                    return new ParticipantLoweredHandEvent(receivedFrom);
                case HOST_STOP_RECORDING:
                    // The flag is true for HOST_START_RECORDING and false for HOST_STOP_RECORDING,
                    // and the event also gets the sender.
                    return new RecordingStatusChanged(false, receivedFrom);
                case HOST_START_CALL:
                    // Unlike most cases, this event is built from the whole message rather than
                    // the sender.
                    return  new ParticipantStartCalling(
                            message
                    );
                case PARTICIPANT_START_SHARE:
                    // Only the start of a share is recognised in public chat, so this flag is
                    // always true here. Stopping a share arrives privately as HOST_STOP_SHARE and
                    // produces a different event class.
                    return new ScreenShareStateStarted(true, message);
                case HOST_LOWER_HAND:
                    targetParticipantUri = message.getTargetParticipantUri();
                    // Needs a target participant; when the message has no target URI the result is
                    // null, which the caller cannot tell apart from an unrecognised command.
                    hostLoweredHand = targetParticipantUri != null ? new HostLoweredParticipantHand(receivedFrom, targetParticipantUri) : null;
                    return hostLoweredHand;
                case HOST_DISCONNECT_ALL:
                    return new HostDisconnectedAll(receivedFrom);
                case HOST_LOCK_ROOM:
                    return new HostUpdatedRoomLockStatus(true, receivedFrom);
                case FORCE_HARD_MUTE:
                    // True for FORCE_HARD_MUTE, false for FORCE_HARD_UNMUTE further down.
                    return new ForceAudioMuteStatusChanged(true, receivedFrom);
                case HOST_STOP_WHITEBOARD:
                    // Whiteboard start and stop both build WhiteBoardStateUpdated from the
                    // message, with true for start and false for stop.
                    return new WhiteBoardStateUpdated(false, message);
                case PARTICIPANT_HAND_RAISE:
                    return new ParticipantRaisedHandEvent(receivedFrom);
                case HOST_UNLOCK_ROOM:
                    return new HostUpdatedRoomLockStatus(false, receivedFrom);
                case HOST_START_RECORDING:
                    return new RecordingStatusChanged(true, receivedFrom);
                case HOST_STOP_AUDIO:
                    // The flag is the opposite of the command name: HOST_STOP_AUDIO gives true and
                    // HOST_START_AUDIO gives false.
                    return new HostChangedParticipantMicStatus(true, receivedFrom);
                case HOST_PARTICIPANT_REACTION_SHARE:
                    return new ReactionStateUpdated(message);
                case HOST_START_WHITEBOARD:
                    return new WhiteBoardStateUpdated(true, message);
                case HOST_START_AUDIO:
                    return new HostChangedParticipantMicStatus(false, receivedFrom);
                case HOST_GRANT_PARTICIPANT_COHOST:
                    targetParticipantUri2 = message.getTargetParticipantUri();
                    // As with HOST_LOWER_HAND, a missing target URI gives null. The event gets the
                    // sender's name field rather than the participant object, with true for grant
                    // and false for revoke.
                    return targetParticipantUri2 != null ? new CoHostStateUpdated(true, receivedFrom.name, targetParticipantUri2) : null;
                case HOST_REVOKED_PARTICIPANT_COHOST:
                    targetParticipantUri2 = message.getTargetParticipantUri();
                    return targetParticipantUri2 != null ? new CoHostStateUpdated(false, receivedFrom.name, targetParticipantUri2) : null;
                case FORCE_HARD_UNMUTE:
                    return new ForceAudioMuteStatusChanged(false, receivedFrom);
                case HOST_LOWER_ALL_HANDS:
                    return new HostLoweredAllHands(receivedFrom);
                default:
                    break;
            }
        }
        // Reached for null text and for any text that matches no case.
        return null;
    }

    /**
     * Apart from HOST_STOP_SHARE, each event built here gets the sender, the target URI and the
     * target guest id as the message returns them. The mic, camera and audience events also get
     * the target host user id.
     */
    private Object getPrivateMessageEvent(ConferenceMessage message, SdkParticipant receivedFrom) {
        String targetHostUserId = message.getTargetHostUserId();
        // An absent target host user id becomes the empty string, so the events that take it never
        // receive null for that argument.
        String target = targetHostUserId == null ? "" : targetHostUserId;
        String message2 = message.getMessage();
        if (message2 != null) {
            switch (message2) {
                case HOST_UPGRADE_PARTICIPANT:
                    // True for HOST_UPGRADE_PARTICIPANT, false for HOST_DOWNGRADE_PARTICIPANT.
                    return new HostChangedParticipantAudienceStatus(true, receivedFrom,
                            target, message.getTargetParticipantUri(), message.getTargetParticipantGuestId());
                case PARTICIPANT_DECLINED_START_MIC:
                    return new ParticipantDeclinedMicRequest(receivedFrom, message.getTargetParticipantUri(),message.getTargetParticipantGuestId());
                case PARTICIPANT_DISCONNECT_CALL:
                    return new HostDisconnectedParticipant(receivedFrom, message.getTargetParticipantUri(),message.getTargetParticipantGuestId());
                case PARTICIPANT_START_AUDIO:
                    // The flag means muted, so it is the opposite of the command word:
                    // PARTICIPANT_START_AUDIO gives false and PARTICIPANT_STOP_AUDIO gives true.
                    // The camera cases follow the same rule.
                    return new HostMutedParticipantMic(false, receivedFrom, target, message.getTargetParticipantUri(),message.getTargetParticipantGuestId());
                case HOST_DOWNGRADE_PARTICIPANT:
                    return new HostChangedParticipantAudienceStatus(false, receivedFrom,
                            target, message.getTargetParticipantUri(),message.getTargetParticipantGuestId());
                case PARTICIPANT_STOP_AUDIO:
                    return new HostMutedParticipantMic(true, receivedFrom, target, message.getTargetParticipantUri(),message.getTargetParticipantGuestId());
                case PARTICIPANT_DECLINED_START_VIDEO:
                    return new ParticipantDeclinedCameraRequest(receivedFrom, message.getTargetParticipantUri(),message.getTargetParticipantGuestId());
                case PARTICIPANT_STOP_VIDEO:
                    return new HostMutedParticipantCamera(true, receivedFrom, target, message.getTargetParticipantUri(),message.getTargetParticipantGuestId());
                case HOST_STOP_SHARE:
                    // Takes only the sender's name and the target URI, with no guest id or host
                    // user id.
                    return new HostStoppedParticipantScreenShare(receivedFrom.name, message.getTargetParticipantUri());
                case PARTICIPANT_START_VIDEO:
                    return new HostMutedParticipantCamera(false, receivedFrom, target,
                            message.getTargetParticipantUri(),message.getTargetParticipantGuestId());
                default:
                    break;
            }
        }
        // Null for null text or for any text not among the private commands, including the public
        // ones.
        return null;
    }
}
