/*
 * Produces the AuthDataSource by taking the application Context and the AuthApiService from two
 * providers and handing them to AuthenticationModule.INSTANCE. The static method lets a caller
 * pass both arguments directly, while get() fetches them first.
 */
package org.galsavik.meet.authentication.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.AuthApiService;
import org.galsavik.meet.authentication.source.AuthDataSource;

import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideAuthRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<AuthApiService> apiProvider;

    public AuthenticationModule_ProvideAuthRemoteDataSourceFactory(Provider<Context> provider, Provider<AuthApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiProvider = provider2;
    }

    public static AuthenticationModule_ProvideAuthRemoteDataSourceFactory create(Provider<Context> provider, Provider<AuthApiService> provider2) {
        return new AuthenticationModule_ProvideAuthRemoteDataSourceFactory(provider, provider2);
    }

    public static AuthDataSource provideAuthRemoteDataSource(Context context, AuthApiService authApiService) {
        return Preconditions.checkNotNullFromProvides(AuthenticationModule.INSTANCE.provideAuthRemoteDataSource(context, authApiService));
    }

    @Override
    // javax.inject.Provider
    public AuthDataSource get() {
        // Context is fetched before the service; each get() calls both providers and builds a new
        // data source, and a null result is rejected by the static method.
        return provideAuthRemoteDataSource(this.applicationContextProvider.get(), this.apiProvider.get());
    }
}
