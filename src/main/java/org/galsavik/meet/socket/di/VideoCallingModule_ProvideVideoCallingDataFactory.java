/*
 * Generated provider for VideoCallingUtility. It holds providers for Context,
 * SharedPreferencesManager and SocketApiAdapter, resolves all three on each get(), and passes them
 * to VideoCallingModule.provideVideoCallingData. The result goes through
 * Preconditions.checkNotNullFromProvides, so a null from the module fails fast.
 */
package org.galsavik.meet.socket.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility;

public final class VideoCallingModule_ProvideVideoCallingDataFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    /**
     * The parameter order (context, preferences, adapter) must match the static provide method and
     * the module's parameter order.
     */
    public VideoCallingModule_ProvideVideoCallingDataFactory(Provider<Context> provider, Provider<SharedPreferencesManager> provider2, Provider<SocketApiAdapter> provider3) {
        this.applicationContextProvider = provider;
        this.sharedPreferencesManagerProvider = provider2;
        this.socketApiAdapterProvider = provider3;
    }

    @Override
    public VideoCallingUtility get() {
        // Nothing is cached: each call resolves the three providers and builds a new utility.
        return provideVideoCallingData(this.applicationContextProvider.get(), this.sharedPreferencesManagerProvider.get(), this.socketApiAdapterProvider.get());
    }

    public static VideoCallingModule_ProvideVideoCallingDataFactory create(Provider<Context> provider, Provider<SharedPreferencesManager> provider2, Provider<SocketApiAdapter> provider3) {
        return new VideoCallingModule_ProvideVideoCallingDataFactory(provider, provider2, provider3);
    }

    public static VideoCallingUtility provideVideoCallingData(Context context, SharedPreferencesManager sharedPreferencesManager, SocketApiAdapter socketApiAdapter) {
        // NullPointerException is thrown here if the module returns null.
        return Preconditions.checkNotNullFromProvides(VideoCallingModule.INSTANCE.provideVideoCallingData(context, sharedPreferencesManager, socketApiAdapter));
    }
}
