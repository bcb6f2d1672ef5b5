/*
 * Turns a received ConferenceMessage and its sender into a typed ConferenceMessageShareEvent, or
 * returns null when nothing matches. getMessageEvent first checks the message type:
 * PRIVATE_CHAT_MESSAGE goes to the private table, PUBLIC_CHAT to the public table, and any other
 * type stops there. Each table matches the message body exactly, case-sensitively, against the
 * string constants and builds one event per matching constant. Most events carry the sender or its
 * name, and private ones also carry the target participant's URI. The class holds no mutable state
 * and is reached through its single INSTANCE.
 */
package com.lorlania.core.mediaEngine.conference.message.event;

import com.lorlania.core.mediaEngine.conference.model.ConferenceMessage;
import com.lorlania.core.mediaEngine.conference.model.SdkParticipant;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class MessageEventFactory {
    /**
     * Each marker is a compile-time constant, which lets it serve as a case label. Two constants
     * used in the same switch must differ in value, or the class no longer compiles.
     */
    @NotNull
    public static final String PARTICIPANT_START_SHARE = "KJHEGUYGTUYGJHGBMABJIHJKJANMB@START_SHARE";
    @NotNull
    public static final String PARTICIPANT_STOP_VIDEO = "MOKMJBNJDCBDSNFBSDFMNDSBFNMASDEIWEHDSA@STOP";
    @NotNull
    public static final String PARTICIPANT_START_AUDIO = "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@START";
    @NotNull
    public static final String PARTICIPANT_STOP_AUDIO = "ZFDSRTTOERJJDFBNDJKSFBNDFMNSDBBGNAERQW@STOP";
    /**
     * PUBLIC_CHAT and PRIVATE_CHAT_MESSAGE are compared with the message type, while every other
     * constant is compared with the message body.
     */
    @NotNull
    public static final String PUBLIC_CHAT = "PublicChat";
    @NotNull
    public static final String PRIVATE_CHAT_MESSAGE = "PrivateChat";
    @NotNull
    public static final String PARTICIPANT_DISCONNECT_CALL = "BODSRTTOERJJDFBNDJKSFBNDFMNSDBBGNBRYERQW@END";
    @NotNull
    public static final String HOST_LOCK_ROOM = "ASFSDFASIJOIIKIJINBNMBLESIFJDBHHJRBMBNXXZC@LOCK";
    @NotNull
    public static final String HOST_START_RECORDING = "RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@START";
    @NotNull
    public static final String HOST_STOP_RECORDING = "RECSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@STOP";
    @NotNull
    public static final String HOST_START_AUDIO = "CVXVFGRGKMWQEWQIEJUIIOIQWEJOIQWJEOIJQWIEJQ@START";
    @NotNull
    public static final String HOST_STOP_AUDIO = "CVXVFGRGKMWQEWQIEJUIIOIQWEJOIQWJEOIJQWIEJQ@STOP";
    @NotNull
    public static final String HOST_DISCONNECT_ALL = "QWEJKQKWEBKJCBXFCJDFKJSDSFDSFDSFDSFDS@ENDCALL";
    @NotNull
    public static final String HOST_UNLOCK_ROOM = "POIYGNSGJLEGTBSKDBPEBHFTEKSSALND@UNLOCK";
    @NotNull
    public static final String HOST_STOP_SHARE = "KJHEGUYGTUYGJHGBMABJIHJKJANMB@STOP_SHARE";
    @NotNull
    public static final String HOST_START_CALL = "CONSTAHJDKDMNASBMASHWQEQWOECBEIWURGEWFBDSN@STARTCALL";
    @NotNull
    public static final String HOST_PARTICIPANT_REACTION_SHARE = "PEERVGHSVXHSGVGPQRJHBSOUYSDQ@REACTION_SHARE";
    @NotNull
    public static final String PARTICIPANT_START_VIDEO = "MOKMJBNJDCBDSNFBSDFMNDSBFNMASDEIWEHDSA@START";
    @NotNull
    public static final String PARTICIPANT_LOWER_HAND = "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@PARTICIPANT_LOWER_HAND";
    @NotNull
    public static final String PARTICIPANT_HAND_RAISE = "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HAND_RAISE";
    @NotNull
    public static final String HOST_LOWER_HAND = "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@HOST_LOWER_HAND";
    @NotNull
    public static final String HOST_LOWER_ALL_HANDS = "QSGXVGHSVXHSGVGVSDJHBSOUYIUY@LOWER_ALL_HANDS";
    @NotNull
    public static final String HOST_START_WHITEBOARD = "WHHEGUYGTUYGJHGBMABJIHJKJANRD@START_WHITEBOARD";
    @NotNull
    public static final String HOST_STOP_WHITEBOARD = "WHHEGUYGTUYGJHGBMABJIHJKJANRD@STOP_WHITEBOARD";
    @NotNull
    public static final String PARTICIPANT_DECLINED_START_MIC = "ZFDSRTTOERJJDFBNDNDFMNSDBBG@MIC_DECLINE";
    @NotNull
    public static final String PARTICIPANT_DECLINED_START_VIDEO = "ZFDSRTTOERJJDFBNDNDFMNSDBBG@VIDEO_DECLINE";
    @NotNull
    public static final String HOST_REVOKED_PARTICIPANT_COHOST = "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_REVOKE";
    @NotNull
    public static final String HOST_GRANT_PARTICIPANT_COHOST = "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_GRANT";
    @NotNull
    public static final String HOST_UPGRADE_PARTICIPANT = "HOSTSTASDDAHJDKDMNASBMADASHWE@UPGRADE_AUDIENCE";
    @NotNull
    public static final String HOST_DOWNGRADE_PARTICIPANT = "HOSTSTASDDAHJDKDMNASBMADASHW@DOWNGRADE_PARTICIPANT";
    @NotNull
    public static final String FORCE_HARD_UNMUTE = "SAGHKGHJAGJHGAYWTYDTDUY@FORCE_HARD_UNMUTE";
    @NotNull
    public static final String FORCE_HARD_MUTE = "SAGHKGHJAGJHGAYWTYDTDUY@FORCE_HARD_MUTE";
    /**
     * The constructor is private and the event methods are instance methods, so callers always go
     * through this object.
     */
    @NotNull
    public static final MessageEventFactory INSTANCE = new MessageEventFactory();

    private MessageEventFactory() {
    }

    /**
     * Dispatches on the type only, so the same body can give different results. Example: type
     * PUBLIC_CHAT with body HOST_LOCK_ROOM yields HostUpdatedRoomLockStatus(true, sender). The
     * same body under PRIVATE_CHAT_MESSAGE yields null, because only the public table lists it.
     */
    @Nullable
    public final ConferenceMessageShareEvent getMessageEvent(
            @NotNull ConferenceMessage message,
            @NotNull SdkParticipant receivedFrom
    ) {
        String type = message.getType();
        // Objects.equals treats a null type as a non-match, so a message without a type falls
        // through to null instead of throwing.
        if (Objects.equals(type, PRIVATE_CHAT_MESSAGE)) {
            return getPrivateMessageEvent(message, receivedFrom);
        }
        if (Objects.equals(type, PUBLIC_CHAT)) {
            return getPublicMessageEvent(message, receivedFrom);
        }
        return null;
    }

    /**
     * Handles actions aimed at one participant, passing along the target's URI and usually its
     * guest id. Returns null for a null or unlisted body.
     */
    private final ConferenceMessageShareEvent getPrivateMessageEvent(
            ConferenceMessage message, SdkParticipant receivedFrom
    ) {
        String targetHostUserId = message.getTargetHostUserId();
        // A missing target host id becomes "" so the events built below never receive null for it.
        String hostUserId = targetHostUserId == null ? "" : targetHostUserId;

        String msg = message.getMessage();
        // A switch on a null String throws NullPointerException, so this guard is what makes a
        // null body return null.
        if (msg != null) {
            switch (msg) {
                case HOST_STOP_SHARE:
                    // This case passes only the sender's name and the target URI, without the
                    // guest id or host id.
                    return new HostStoppedParticipantScreenShare(receivedFrom.getName(), message.getTargetParticipantUri());
                case PARTICIPANT_DECLINED_START_VIDEO:
                    return new ParticipantDeclinedCameraRequest(
                            receivedFrom,
                            message.getTargetParticipantUri(),
                            message.getTargetParticipantGuestId());
                case HOST_UPGRADE_PARTICIPANT:
                    // The flag is true for HOST_UPGRADE_PARTICIPANT and false for
                    // HOST_DOWNGRADE_PARTICIPANT; both build the same event type.
                    return new HostChangedParticipantAudienceStatus(
                            true, receivedFrom, hostUserId,
                            message.getTargetParticipantUri(), message.getTargetParticipantGuestId()
                    );
                case PARTICIPANT_STOP_AUDIO:
                    // The STOP constants set the muted flag to true and the START constants set it
                    // to false. The camera cases below follow the same pattern.
                    return new HostMutedParticipantMic(
                            true,
                            receivedFrom,
                            hostUserId,
                            message.getTargetParticipantUri(),
                            message.getTargetParticipantGuestId()
                    );
                case PARTICIPANT_START_VIDEO:
                    return new HostMutedParticipantCamera(
                            false,
                            receivedFrom,
                            hostUserId,
                            message.getTargetParticipantUri(),
                            message.getTargetParticipantGuestId()
                    );
                case PARTICIPANT_START_AUDIO:
                    return new HostMutedParticipantMic(
                            false,
                            receivedFrom,
                            hostUserId,
                            message.getTargetParticipantUri(),
                            message.getTargetParticipantGuestId()
                    );
                case PARTICIPANT_DISCONNECT_CALL:
                    return new HostDisconnectedParticipant(
                            receivedFrom,
                            message.getTargetParticipantUri(),
                            message.getTargetParticipantGuestId()
                    );
                case HOST_DOWNGRADE_PARTICIPANT:
                    return new HostChangedParticipantAudienceStatus(
                            false, receivedFrom, hostUserId,
                            message.getTargetParticipantUri(), message.getTargetParticipantGuestId()
                    );
                case PARTICIPANT_STOP_VIDEO:
                    return new HostMutedParticipantCamera(
                            true,
                            receivedFrom,
                            hostUserId,
                            message.getTargetParticipantUri(),
                            message.getTargetParticipantGuestId()
                    );
                case PARTICIPANT_DECLINED_START_MIC:
                    return new ParticipantDeclinedMicRequest(
                            receivedFrom,
                            message.getTargetParticipantUri(),
                            message.getTargetParticipantGuestId()
                    );
                default:
                    // An unlisted body leaves the switch and reaches the null return.
                    break;
            }
        }

        return null;
    }

    /**
     * Handles channel-wide actions. No host id or guest id is read here. Whiteboard, reaction and
     * start-call events take the whole message, co-host events take the sender's name and the
     * target URI, and the rest take the sender. Example: body PARTICIPANT_START_VIDEO returns null
     * here, because only the private table lists it.
     */
    private final ConferenceMessageShareEvent getPublicMessageEvent(
            ConferenceMessage message, SdkParticipant receivedFrom
    ) {
        String msg = message.getMessage();
        if (msg != null) {
            switch (msg) {
                case HOST_STOP_WHITEBOARD:
                    // HOST_STOP_WHITEBOARD and HOST_START_WHITEBOARD share one event type, set to
                    // false and true respectively.
                    return new WhiteBoardStateUpdated(false, message);
                case HOST_LOCK_ROOM:
                    // Lock gives true and unlock gives false.
                    return new HostUpdatedRoomLockStatus(true, receivedFrom);
                case PARTICIPANT_HAND_RAISE:
                    return new ParticipantRaisedHandEvent(receivedFrom);
                case HOST_PARTICIPANT_REACTION_SHARE:
                    return new ReactionStateUpdated(message);
                case HOST_DISCONNECT_ALL:
                    return new HostDisconnectedAll(receivedFrom);
                case HOST_STOP_RECORDING:
                    return new RecordingStatusChanged(false, receivedFrom);
                case HOST_START_WHITEBOARD:
                    return new WhiteBoardStateUpdated(true, message);
                case HOST_STOP_AUDIO:
                    // HOST_STOP_AUDIO sets the flag to true and HOST_START_AUDIO sets it to false.
                    return new HostChangedParticipantMicStatus(true, receivedFrom);
                case HOST_LOWER_HAND:
                    // Only the target URI is read here, unlike the private cases, which also read
                    // the guest id.
                    return new HostLoweredParticipantHand(receivedFrom, message.getTargetParticipantUri());
                case HOST_GRANT_PARTICIPANT_COHOST:
                    return new CoHostStateUpdated(true, receivedFrom.getName(), message.getTargetParticipantUri());
                case HOST_UNLOCK_ROOM:
                    return new HostUpdatedRoomLockStatus(false, receivedFrom);
                case HOST_START_RECORDING:
                    return new RecordingStatusChanged(true, receivedFrom);
                case HOST_START_AUDIO:
                    return new HostChangedParticipantMicStatus(false, receivedFrom);
                case PARTICIPANT_LOWER_HAND:
                    return new ParticipantLoweredHandEvent(receivedFrom);
                case HOST_START_CALL:
                    // The event is built from the message alone and does not include the sender.
                    return new ParticipantStartCalling(message);
                case HOST_REVOKED_PARTICIPANT_COHOST:
                    return new CoHostStateUpdated(false, receivedFrom.getName(), message.getTargetParticipantUri());
                case FORCE_HARD_MUTE:
                    // FORCE_HARD_MUTE gives true and FORCE_HARD_UNMUTE gives false.
                    return new ForceAudioMuteStatusChanged(true, receivedFrom);
                case FORCE_HARD_UNMUTE:
                    return new ForceAudioMuteStatusChanged(false, receivedFrom);
                case HOST_LOWER_ALL_HANDS:
                    return new HostLoweredAllHands(receivedFrom);
                // An unlisted body, including one that belongs only to the private table, ends
                // with null.
                default:
                    break;
            }
        }

        return null;
    }
}
