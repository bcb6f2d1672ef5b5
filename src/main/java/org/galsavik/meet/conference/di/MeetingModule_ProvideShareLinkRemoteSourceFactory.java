/*
 * Builds a ShareLinkDataSource from a Context and a ShareLinkApiService, both taken from providers
 * and passed to MeetingModule.provideShareLinkRemoteSource. The module method rejects null
 * arguments, and the static provideShareLinkRemoteSource rejects a null result through
 * Preconditions.checkNotNullFromProvides. So get() either returns a non-null source or throws.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.ShareLinkApiService;
import org.galsavik.meet.conference.data.repository.ShareLinkDataSource;

public final class MeetingModule_ProvideShareLinkRemoteSourceFactory implements Provider {
    private final MeetingModule module;

    private final Provider<Context> applicationContextProvider;

    private final Provider<ShareLinkApiService> apiProvider;

    public MeetingModule_ProvideShareLinkRemoteSourceFactory(MeetingModule module,
            Provider<Context> applicationContextProvider,
            Provider<ShareLinkApiService> apiProvider) {
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
        this.apiProvider = apiProvider;
    }

    public static MeetingModule_ProvideShareLinkRemoteSourceFactory create(MeetingModule module,
            Provider<Context> applicationContextProvider,
            Provider<ShareLinkApiService> apiProvider) {
        return new MeetingModule_ProvideShareLinkRemoteSourceFactory(module, applicationContextProvider, apiProvider);
    }

    /**
     * Callers that already hold a context and an api can call this without providers; the null
     * checks still apply.
     */
    public static ShareLinkDataSource provideShareLinkRemoteSource(MeetingModule instance,
            Context applicationContext, ShareLinkApiService api) {
        return Preconditions.checkNotNullFromProvides(instance.provideShareLinkRemoteSource(applicationContext, api));
    }

    @Override
    public ShareLinkDataSource get() {
        // Nothing is cached, so each call resolves both providers and returns whatever the module
        // builds.
        return provideShareLinkRemoteSource(module, applicationContextProvider.get(), apiProvider.get());
    }
}
