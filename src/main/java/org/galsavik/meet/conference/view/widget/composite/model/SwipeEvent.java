/*
 * getEntries returns an EnumEntries list built once from values(), holding all five constants in
 * declaration order with NONE last.
 */
package org.galsavik.meet.conference.view.widget.composite.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Event represents the swipe directions, or no swipe.
 */
public enum SwipeEvent {
    SWIPE_LEFT,
    SWIPE_RIGHT,
    SWIPE_TOP,
    SWIPE_BOTTOM,
    NONE;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
