/*
 * Supplies one DefaultAudioWrapper over the given Context, created on first read of
 * audioManagerWrapper and reused afterwards.
 */
package com.lorlania.core.di

import android.content.Context
import com.lorlania.core.audio.AudioManagerWrapper
import com.lorlania.core.audio.DefaultAudioWrapper

class AudioModuleImpl(private val context: Context
) : AudioModule {

    override val audioManagerWrapper: AudioManagerWrapper by lazy {
        DefaultAudioWrapper(context)
    }

}
