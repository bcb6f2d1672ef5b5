/*
 * Generated provider for SocketApiService. On each get() it fetches Retrofit from its provider,
 * then calls SocketCallModule.provideSocketApiService. A null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package org.galsavik.meet.socket.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.socket.data.source.remote.SocketApiService;

import retrofit2.Retrofit;

public final class SocketCallModule_ProvideSocketApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public SocketCallModule_ProvideSocketApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    @Override
    public SocketApiService get() {
        // The factory itself caches nothing: each call asks the Retrofit provider again and builds
        // a new service.
        return provideSocketApiService(this.retrofitProvider.get());
    }

    public static SocketCallModule_ProvideSocketApiServiceFactory create(Provider<Retrofit> provider) {
        return new SocketCallModule_ProvideSocketApiServiceFactory(provider);
    }

    public static SocketApiService provideSocketApiService(Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null;
        // otherwise it returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(SocketCallModule.INSTANCE.provideSocketApiService(retrofit));
    }
}
