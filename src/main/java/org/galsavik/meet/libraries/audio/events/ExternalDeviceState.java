/*
 * Four connection states for an external audio device, in the order CONNECTED, DISCONNECTED,
 * UNKNOWN, CONNECTING, which fixes their ordinals. getEntries returns them as a cached list.
 */
package org.galsavik.meet.libraries.audio.events;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ExternalDeviceState {
    CONNECTED, DISCONNECTED, UNKNOWN, CONNECTING;

    @NotNull
    private static final EnumEntries<ExternalDeviceState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ExternalDeviceState> getEntries() {
        return $ENTRIES;
    }
}
