/*
 * Dagger factory for the API service. get() fetches a Retrofit from the supplied provider and
 * passes it to LiveStreamModule.provideLiveStreamApiService.
 */
package org.galsavik.meet.settings.di;

import javax.inject.Provider;

import org.galsavik.meet.settings.data.source.remote.LiveStreamApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LiveStreamModule_ProvideLiveStreamApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public LiveStreamModule_ProvideLiveStreamApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static LiveStreamModule_ProvideLiveStreamApiServiceFactory create(Provider<Retrofit> provider) {
        return new LiveStreamModule_ProvideLiveStreamApiServiceFactory(provider);
    }

    /**
     * Static entry point that can be used without a factory instance. checkNotNullFromProvides
     * throws a NullPointerException if the module method returns null.
     */
    public static LiveStreamApiService provideLiveStreamApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(LiveStreamModule.INSTANCE.provideLiveStreamApiService(retrofit));
    }

    /**
     * This factory caches nothing: each get() asks the provider again and calls Retrofit.create
     * again.
     */
    @Override
    public LiveStreamApiService get() {
        return provideLiveStreamApiService(this.retrofitProvider.get());
    }
}
