/*
 * Adapts FCMModule.provideFCMApiService to a Provider: get() pulls a Retrofit from the injected
 * provider and hands it to the static method, which calls the module singleton and throws if the
 * result is null.
 */
package org.galsavik.meet.fcm.di;

import javax.inject.Provider;

import org.galsavik.meet.fcm.source.FCMApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class FCMModule_ProvideFCMApiServiceFactory implements Provider {

    private final Provider<Retrofit> retrofitProvider;

    public FCMModule_ProvideFCMApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static FCMModule_ProvideFCMApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new FCMModule_ProvideFCMApiServiceFactory(retrofitProvider);
    }

    /**
     * Static entry so callers holding a Retrofit can skip the Provider; the result goes through
     * Preconditions.checkNotNullFromProvides before return.
     */
    public static FCMApiService provideFCMApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(FCMModule.INSTANCE.provideFCMApiService(retrofit));
    }

    @Override
    public FCMApiService get() {
        // The Retrofit provider is asked on every call and the module method runs again each time,
        // so results are shared only if a scope caches them.
        return provideFCMApiService(retrofitProvider.get());
    }
}
