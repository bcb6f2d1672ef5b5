/*
 * Dependency holder exposing the AudioManagerWrapper; implementations decide how it is built.
 */
package com.lorlania.core.di

import com.lorlania.core.audio.AudioManagerWrapper

interface AudioModule {
    val audioManagerWrapper: AudioManagerWrapper
}
