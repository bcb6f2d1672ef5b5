/*
 * Names the two audio profiles, music and voice communication.
 */
package org.galsavik.meet.libraries.audio;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum AudioProfile {
    MUSIC, VOICE_COMMUNICATION;

    /**
     * Built once when the class initializes, so getEntries returns this shared list in declaration
     * order.
     */
    @NotNull
    private static final EnumEntries<AudioProfile> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioProfile> getEntries() {
        return $ENTRIES;
    }
}
