/*
 * Builds the two conference messages that announce a whiteboard starting or stopping. Both pass
 * "PublicChat" as the first argument and a fixed marker text as the second. Only the participant
 * name and sender are filled in, and every other field is left null. The two messages differ only
 * in that marker, which ends in START_WHITEBOARD or STOP_WHITEBOARD.
 */
package org.galsavik.meet.whiteboard.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.ConferenceMessage;

public final class WhiteBoardExtensionsKt {
    @NotNull
    public static final ConferenceMessage startWhiteBoardPayload(@NotNull String participantName, @Nullable ConferenceMessage.Sender sender) {
        return new ConferenceMessage("PublicChat", "WHHEGUYGTUYGJHGBMABJIHJKJANRD@START_WHITEBOARD", null, null, null, participantName, null, null, sender, null, null);
    }

    @NotNull
    public static final ConferenceMessage stopWhiteBoardPayload(@NotNull String participantName, @Nullable ConferenceMessage.Sender sender) {
        return new ConferenceMessage("PublicChat", "WHHEGUYGTUYGJHGBMABJIHJKJANRD@STOP_WHITEBOARD", null, null, null, participantName, null, null, sender, null, null);
    }
}
