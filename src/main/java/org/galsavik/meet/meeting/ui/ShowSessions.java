/*
 * Final class with no behavior; its only member is a constant.
 */
package org.galsavik.meet.meeting.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ShowSessions {
    public static final int $stable = 0;
}
