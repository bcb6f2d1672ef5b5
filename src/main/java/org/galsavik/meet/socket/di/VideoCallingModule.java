/*
 * Dagger module, held as a single INSTANCE, with one unscoped binding. It builds a
 * VideoCallingUtility from the application Context, the SharedPreferencesManager and a
 * SocketApiAdapter that some other binding in the graph supplies.
 */
package org.galsavik.meet.socket.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility;

@StabilityInferred(parameters = 1)
public final class VideoCallingModule {
    public static final int $stable = 0;
    @NotNull
    public static final VideoCallingModule INSTANCE = new VideoCallingModule();

    private VideoCallingModule() {
    }


    /**
     * Unscoped, so every injection of VideoCallingUtility gets a new instance built from the
     * current dependencies.
     */
    @NotNull
    public final VideoCallingUtility provideVideoCallingData(@NotNull Context applicationContext, @NotNull SharedPreferencesManager sharedPreferencesManager, @NotNull SocketApiAdapter socketApiAdapter) {
        return new VideoCallingUtility(applicationContext, sharedPreferencesManager, socketApiAdapter);
    }
}
