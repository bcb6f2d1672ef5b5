/*
 * Builds a new VideoCallingUtility on every get() call, from a context, a SharedPreferencesManager
 * and a SocketApiAdapter, each drawn from its own provider at that moment. newInstance does the
 * actual construction, so callers that already hold the three values can build one without any
 * providers.
 */
package org.galsavik.meet.videocall.view.activity;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

/**
 * Implements the raw Provider type, yet get() still returns VideoCallingUtility through a
 * covariant return type.
 */
public final class VideoCallingUtility_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferencesManager> preProvider;
    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    public VideoCallingUtility_Factory(Provider<Context> contextProvider, Provider<SharedPreferencesManager> preProvider, Provider<SocketApiAdapter> socketApiAdapterProvider) {
        this.contextProvider = contextProvider;
        this.preProvider = preProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
    }

    public static VideoCallingUtility_Factory create(Provider<Context> contextProvider, Provider<SharedPreferencesManager> preProvider, Provider<SocketApiAdapter> socketApiAdapterProvider) {
        return new VideoCallingUtility_Factory(contextProvider, preProvider, socketApiAdapterProvider);
    }

    @Override
    public VideoCallingUtility get() {
        // Arguments are evaluated left to right, so the context provider is called first; no
        // instance is cached between calls.
        return VideoCallingUtility_Factory.newInstance(this.contextProvider.get(), this.preProvider.get(), this.socketApiAdapterProvider.get());
    }

    public static VideoCallingUtility newInstance(Context context, SharedPreferencesManager manager, SocketApiAdapter adapter) {
        return new VideoCallingUtility(context, manager, adapter);
    }
}
