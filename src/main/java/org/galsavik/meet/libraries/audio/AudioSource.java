/*
 * Lists where audio is routed: the device, the speaker, or OFF for no output. getEntries returns
 * the constants as a read-only list built once.
 */
package org.galsavik.meet.libraries.audio;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum AudioSource {
    DEVICE, SPEAKER, OFF;

    @NotNull
    private static final EnumEntries<AudioSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioSource> getEntries() {
        return $ENTRIES;
    }
}
