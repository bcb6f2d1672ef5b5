package org.galsavik.meet.conference.view.widget.composite.model;

import org.jetbrains.annotations.NotNull;

import if_.a_2;
import u8.d_2;

/**
 * Event represents the swipe directions, or no swipe.
 */
public enum SwipeEvent {
    SWIPE_LEFT,
    SWIPE_RIGHT,
    SWIPE_TOP,
    SWIPE_BOTTOM,
    /**
     * NONE is declared last, so its ordinal is 4, and reordering would change every ordinal.
     */
    NONE;

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = d_2.v(values());
}
