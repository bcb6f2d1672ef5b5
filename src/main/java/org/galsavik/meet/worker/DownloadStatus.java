/*
 * Two download states, Enqueued then Completed; getEntries returns one list built from values()
 * when the enum loads, in that order.
 */
package org.galsavik.meet.worker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadStatus {
    Enqueued,
    Completed;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
