/*
 * Produces the PasswordDataSource from a Context provider and a PasswordApiService provider via
 * PasswordModule.INSTANCE, null-checking the result.
 */
package org.galsavik.meet.authentication.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.PasswordApiService;
import org.galsavik.meet.authentication.source.PasswordDataSource;

import dagger.internal.Preconditions;

public final class PasswordModule_ProvidePasswordRemoteDataSourceFactory implements Provider {
    /**
     * The API field is declared first, but the constructor and create() take the Context provider
     * first and the API provider second.
     */
    private final Provider<PasswordApiService> apiProvider;
    private final Provider<Context> contextProvider;

    public PasswordModule_ProvidePasswordRemoteDataSourceFactory(Provider<Context> provider, Provider<PasswordApiService> provider2) {
        this.contextProvider = provider;
        this.apiProvider = provider2;
    }

    public static PasswordModule_ProvidePasswordRemoteDataSourceFactory create(Provider<Context> provider, Provider<PasswordApiService> provider2) {
        return new PasswordModule_ProvidePasswordRemoteDataSourceFactory(provider, provider2);
    }

    public static PasswordDataSource providePasswordRemoteDataSource(Context context, PasswordApiService passwordApiService) {
        return Preconditions.checkNotNullFromProvides(PasswordModule.INSTANCE.providePasswordRemoteDataSource(context, passwordApiService));
    }

    @Override // javax.inject.Provider
    public PasswordDataSource get() {
        // Context is resolved before the API service, matching the module method's argument order;
        // each call builds a new data source.
        return providePasswordRemoteDataSource(this.contextProvider.get(), this.apiProvider.get());
    }
}
