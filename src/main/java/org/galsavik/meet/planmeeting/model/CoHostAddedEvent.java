package org.galsavik.meet.planmeeting.model;

import enumentries.EnumEntries;

import enumfactory.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Result of a co-host change; entries keep declaration order.
 */
public enum CoHostAddedEvent {
    Added, Removed, Failure;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
