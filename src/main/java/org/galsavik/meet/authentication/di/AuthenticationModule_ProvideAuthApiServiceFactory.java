/*
 * Supplies AuthApiService by pulling the @Default Retrofit from its provider and delegating to
 * AuthenticationModule.INSTANCE, then rejecting a null result.
 */
package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.AuthApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies AuthApiService by asking its provider for a Retrofit on every get().
 */
public final class AuthenticationModule_ProvideAuthApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public AuthenticationModule_ProvideAuthApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static AuthenticationModule_ProvideAuthApiServiceFactory create(Provider<Retrofit> provider) {
        return new AuthenticationModule_ProvideAuthApiServiceFactory(provider);
    }

    public static AuthApiService provideAuthApiService(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null and
        // otherwise passes the value through unchanged.
        return Preconditions.checkNotNullFromProvides(AuthenticationModule.INSTANCE.provideAuthApiService(retrofit));
    }

    @Override
    // javax.inject.Provider
    public AuthApiService get() {
        // Nothing is cached, so every get() resolves Retrofit again and calls the module method
        // again.
        return provideAuthApiService(this.retrofitProvider.get());
    }
}
