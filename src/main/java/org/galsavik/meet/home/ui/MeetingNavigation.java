/*
 * Lists three meeting actions: start, join and plan. getEntries exposes them as a Kotlin
 * EnumEntries list.
 */
package org.galsavik.meet.home.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MeetingNavigation {
    START_MEETING, JOIN_MEETING, PLAN_MEETING;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries<MeetingNavigation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MeetingNavigation> getEntries() {
        return $ENTRIES;
    }
}
