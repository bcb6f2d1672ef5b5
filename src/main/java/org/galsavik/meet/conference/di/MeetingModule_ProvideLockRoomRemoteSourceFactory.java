/*
 * Supplies a LockRoomDataSource by resolving a Context and a LockRoomApiService from providers and
 * handing them to MeetingModule.provideLockRoomRemoteSource. The providers and the module are
 * stored once. get() resolves both dependencies on every call and goes through the static method,
 * which callers can also use directly.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.LockRoomApiService;
import org.galsavik.meet.conference.data.repository.LockRoomDataSource;

public final class MeetingModule_ProvideLockRoomRemoteSourceFactory implements Provider {
    private final MeetingModule module;

    private final Provider<Context> applicationContextProvider;

    private final Provider<LockRoomApiService> apiProvider;

    public MeetingModule_ProvideLockRoomRemoteSourceFactory(MeetingModule module,
            Provider<Context> applicationContextProvider,
            Provider<LockRoomApiService> apiProvider) {
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
        this.apiProvider = apiProvider;
    }

    public static MeetingModule_ProvideLockRoomRemoteSourceFactory create(MeetingModule module,
            Provider<Context> applicationContextProvider,
            Provider<LockRoomApiService> apiProvider) {
        return new MeetingModule_ProvideLockRoomRemoteSourceFactory(module, applicationContextProvider, apiProvider);
    }

    /**
     * Wraps the module's result in Preconditions.checkNotNullFromProvides, so a null source raises
     * an exception here instead of reaching the caller.
     */
    public static LockRoomDataSource provideLockRoomRemoteSource(MeetingModule instance,
            Context applicationContext, LockRoomApiService api) {
        return Preconditions.checkNotNullFromProvides(instance.provideLockRoomRemoteSource(applicationContext, api));
    }

    @Override
    public LockRoomDataSource get() {
        // The context is resolved before the api, matching the module method's parameter order.
        return provideLockRoomRemoteSource(module, applicationContextProvider.get(), apiProvider.get());
    }
}
