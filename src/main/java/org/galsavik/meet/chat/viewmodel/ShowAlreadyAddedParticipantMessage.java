/*
 * Represents a single stateless event as a singleton whose equality depends only on type. Any two
 * instances compare equal, and the hash code is a fixed constant so equal objects hash alike.
 * toString returns the class's simple name.
 */
package org.galsavik.meet.chat.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ShowAlreadyAddedParticipantMessage {
    /**
     * Zero tells Compose's stability checks that the class is stable, which fits a class with no
     * fields.
     */
    public static final int $stable = 0;

    @NotNull
    public static final ShowAlreadyAddedParticipantMessage INSTANCE = new ShowAlreadyAddedParticipantMessage();

    private ShowAlreadyAddedParticipantMessage() {
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // Since the class has no fields, any instance of it counts as equal to this one.
        if (!(other instanceof ShowAlreadyAddedParticipantMessage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1420601638;
    }

    @Override
    @NotNull
    public String toString() {
        return "ShowAlreadyAddedParticipantMessage";
    }
}
