/*
 * Builds the two ConferenceMessage values for co-host grant and revoke. Each static method returns
 * a new message with "PublicChat" as its first argument, a fixed content string, the sender's name
 * and the sender object, with every other field null. The INSTANCE singleton is not needed to call
 * either builder.
 */
package org.galsavik.meet.cohost;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.ConferenceMessage;

@StabilityInferred(parameters = 1)
public final class CoHostMessages {
    public static final int $stable = 0;

    @NotNull
    public static final CoHostMessages INSTANCE = new CoHostMessages();

    @NotNull
    public static final ConferenceMessage coHostAddedMessage(@Nullable String senderName, @Nullable ConferenceMessage.Sender sender) {
        // A null name becomes the empty string, so the message never carries a null sender name.
        // The sender object is passed on unchanged, even when it is null.
        if (senderName == null) {
            senderName = "";
        }
        // Only the content string differs between the grant and revoke messages. Every other
        // argument is the same.
        return new ConferenceMessage(
                "PublicChat",
                "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_GRANT",
                null,
                null,
                senderName,
                null,
                null,
                null,
                sender,
                null,
                null
        );
    }

    @NotNull
    public static final ConferenceMessage coHostRemovedMessage(@Nullable String senderName, @Nullable ConferenceMessage.Sender sender) {
        // Same null handling as coHostAddedMessage: a null name is replaced by the empty string.
        if (senderName == null) {
            senderName = "";
        }
        return new ConferenceMessage(
                "PublicChat",
                "COHEGUYGTUYGJHGBMABJIHJKJANMB@COHOST_REVOKE",
                null,
                null,
                senderName,
                null,
                null,
                null,
                sender,
                null,
                null
        );
    }

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    private CoHostMessages() {
    }
}
