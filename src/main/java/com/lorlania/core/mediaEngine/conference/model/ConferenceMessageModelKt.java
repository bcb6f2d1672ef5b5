/*
 * Converts a real-time messaging message into a ConferenceMessage by copying its type, message
 * text, target participant, sender details, reaction type and share uid field by field.
 */
package com.lorlania.core.mediaEngine.conference.model;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ConferenceMessageModelKt {
    @NotNull
    public static final ConferenceMessage mapToConferenceMessage(@NotNull JMRtmMessage data) {
        // Throws a NullPointerException when called with null, because the Kotlin extension
        // receiver must be non-null.
        Intrinsics.checkNotNullParameter(data, "<this>");
        String mType = data.getMessageType();
        String mId = data.getMessage();
        String mUid = data.getTargetParticipantId();
        String mName = data.getTargetParticipantName();
        // This reads the same getter as mUid, so both target uid arguments receive the same
        // participant id.
        String targetAgoraUid = data.getTargetParticipantId();
        ConferenceMessage.Sender sender = new ConferenceMessage.Sender(data.getSenderName(), data.getSenderParticipantId(), data.getSenderUserId());
        String reactionType = data.getReactionType();
        String agoraShareUid = data.getAgoraShareUid();
        // The host user id, the user list and the whiteboard url stay null
        return new ConferenceMessage(mType, mId, null, mUid, targetAgoraUid, mName, null, null, sender, agoraShareUid, reactionType);
    }
}
