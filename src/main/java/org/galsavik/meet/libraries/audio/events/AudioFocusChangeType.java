/*
 * Classifies an audio focus change as gained, lost, or lost temporarily. getEntries returns the
 * three constants as a read-only list held in $ENTRIES, which is built when the class loads.
 */
package org.galsavik.meet.libraries.audio.events;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum AudioFocusChangeType {
    AUDIO_FOCUS_GAINED, AUDIO_FOCUS_LOST, AUDIO_FOCUS_LOST_TEMPORARILY;

    @NotNull
    private static final EnumEntries<AudioFocusChangeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioFocusChangeType> getEntries() {
        return $ENTRIES;
    }
}
