/*
 * Enumerates the three kinds of external audio device: wired, wired without a microphone, and
 * Bluetooth.
 */
package org.galsavik.meet.libraries.audio;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum AudioDeviceType {
    WIRED, WIRED_WITHOUT_MIC, BLUETOOTH;

    /**
     * Built once from values() when the class loads, so every getEntries call returns this same
     * read-only list.
     */
    @NotNull
    private static final EnumEntries<AudioDeviceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioDeviceType> getEntries() {
        return $ENTRIES;
    }
}
