package com.lorlania.core.di;

import com.lorlania.core.audio.AudioManagerWrapper;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the single audio wrapper. The result must never be null.
 */
public interface AudioModule {
    @NotNull
    AudioManagerWrapper getAudioManagerWrapper();
}
