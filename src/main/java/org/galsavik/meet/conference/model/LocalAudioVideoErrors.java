/*
 * Four kinds of local media failure, covering mic or camera input errors and mic or camera already
 * busy; getEntries returns them as one cached list.
 */
package org.galsavik.meet.conference.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum LocalAudioVideoErrors {
    AUDIO_INPUT_ERROR,
    VIDEO_INPUT_ERROR,
    MIC_BUSY,
    CAMERA_BUSY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
