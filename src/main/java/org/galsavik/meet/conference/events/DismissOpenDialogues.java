package org.galsavik.meet.conference.events;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * An event to dismiss all open dialogues.
 */
@StabilityInferred(parameters = 1)
public final class DismissOpenDialogues {
    public static final int $stable = 0;

    public DismissOpenDialogues() {
    }
}
