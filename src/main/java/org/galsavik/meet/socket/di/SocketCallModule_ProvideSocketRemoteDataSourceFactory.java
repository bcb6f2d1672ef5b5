/*
 * Generated provider for SocketDataSource. It holds a provider for the application Context and one
 * for SocketApiService. On get() it resolves both and passes them to
 * SocketCallModule.provideSocketRemoteDataSource, with the usual non-null check.
 */
package org.galsavik.meet.socket.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.socket.data.source.SocketDataSource;
import org.galsavik.meet.socket.data.source.remote.SocketApiService;

public final class SocketCallModule_ProvideSocketRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<SocketApiService> apiServiceProvider;

    /**
     * The argument order (context, then api service) matches the module method's parameter order.
     */
    public SocketCallModule_ProvideSocketRemoteDataSourceFactory(Provider<Context> provider, Provider<SocketApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiServiceProvider = provider2;
    }

    @Override
    public SocketDataSource get() {
        // Both providers are queried on every call, so if the SocketApiService binding is
        // unscoped, each data source gets a new service instance.
        return provideSocketRemoteDataSource(this.applicationContextProvider.get(), this.apiServiceProvider.get());
    }

    public static SocketCallModule_ProvideSocketRemoteDataSourceFactory create(Provider<Context> provider, Provider<SocketApiService> provider2) {
        return new SocketCallModule_ProvideSocketRemoteDataSourceFactory(provider, provider2);
    }

    public static SocketDataSource provideSocketRemoteDataSource(Context context, SocketApiService socketApiService) {
        // A null from the module raises NullPointerException here instead of leaking into the
        // graph.
        return Preconditions.checkNotNullFromProvides(SocketCallModule.INSTANCE.provideSocketRemoteDataSource(context, socketApiService));
    }
}
