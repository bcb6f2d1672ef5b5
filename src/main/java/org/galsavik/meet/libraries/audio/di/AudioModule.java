/*
 * Singleton module that supplies the AudioManagerWrapper marked with the Default qualifier. Its
 * implementation is DefaultAudioManagerWrapper, built from the application Context. The private
 * constructor leaves INSTANCE as the only object, and
 * AudioModule_ProvideAudioManagerWrapperFactory calls its provide method.
 */
package org.galsavik.meet.libraries.audio.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.libraries.audio.DefaultAudioManagerWrapper;
import org.galsavik.meet.network.di.qualifier.Default;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class AudioModule {
    @NotNull
    public static final AudioModule INSTANCE = new AudioModule();
    public static final int $stable = 0;

    private AudioModule() {
    }

    @NotNull
    @Default
    public final AudioManagerWrapper provideAudioManagerWrapper(@NotNull
    Context applicationContext) {
        // Throws before any wrapper is built if the context is null, naming the parameter in the
        // error.
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        return new DefaultAudioManagerWrapper(applicationContext);
    }
}
