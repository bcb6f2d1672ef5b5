/*
 * Builds a new AuthRemoteDataSource on each get call by pulling a context and an AuthApiService
 * from two javax.inject providers.
 */
package org.galsavik.meet.authentication.source;

import android.content.Context;

import javax.inject.Provider;

public final class AuthRemoteDataSource_Factory implements Provider<AuthRemoteDataSource> {
    private final Provider<AuthApiService> apiServiceProvider;
    private final Provider<Context> contextProvider;

    /**
     * The constructor takes the context provider first and the service provider second, the same
     * order that create and newInstance use, so callers of these methods must keep to it.
     */
    public AuthRemoteDataSource_Factory(Provider<Context> provider, Provider<AuthApiService> provider2) {
        this.contextProvider = provider;
        this.apiServiceProvider = provider2;
    }

    public static AuthRemoteDataSource_Factory create(Provider<Context> provider, Provider<AuthApiService> provider2) {
        return new AuthRemoteDataSource_Factory(provider, provider2);
    }

    public static AuthRemoteDataSource newInstance(Context context, AuthApiService authApiService) {
        return new AuthRemoteDataSource(context, authApiService);
    }

    @Override // javax.inject.Provider
    public AuthRemoteDataSource get() {
        // Both providers are queried on every call, so no instance is cached here.
        return newInstance(this.contextProvider.get(), this.apiServiceProvider.get());
    }
}
