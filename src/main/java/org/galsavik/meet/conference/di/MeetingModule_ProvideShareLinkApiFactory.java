/*
 * Yields a ShareLinkApiService by passing the Retrofit from its provider to
 * MeetingModule.provideShareLinkApi on the module given at construction. No value is cached, so
 * every get() resolves Retrofit again and asks the module for a service. The static
 * provideShareLinkApi serves callers that already hold a Retrofit.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.ShareLinkApiService;

import retrofit2.Retrofit;

public final class MeetingModule_ProvideShareLinkApiFactory implements Provider {
    private final MeetingModule module;

    private final Provider<Retrofit> retrofitProvider;

    public MeetingModule_ProvideShareLinkApiFactory(MeetingModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static MeetingModule_ProvideShareLinkApiFactory create(MeetingModule module,
            Provider<Retrofit> retrofitProvider) {
        return new MeetingModule_ProvideShareLinkApiFactory(module, retrofitProvider);
    }

    /**
     * Every service returned has first been passed to Preconditions.checkNotNullFromProvides; keep
     * that on any new return path.
     */
    public static ShareLinkApiService provideShareLinkApi(MeetingModule instance,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideShareLinkApi(retrofit));
    }

    @Override
    public ShareLinkApiService get() {
        // Going through the static method keeps get() and direct callers under the same
        // null-result check.
        return provideShareLinkApi(module, retrofitProvider.get());
    }
}
