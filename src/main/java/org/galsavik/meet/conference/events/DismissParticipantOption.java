/*
 * Data-less marker type with a public no-argument constructor, marked stable for Compose.
 */
package org.galsavik.meet.conference.events;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DismissParticipantOption {
    public static final int $stable = 0;

    public DismissParticipantOption() {
    }
}
