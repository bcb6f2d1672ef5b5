/*
 * Supplies PasswordApiService by taking the @Default Retrofit from its provider and delegating to
 * PasswordModule.INSTANCE, with a null check on the result.
 */
package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.PasswordApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class PasswordModule_ProvidePasswordApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public PasswordModule_ProvidePasswordApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static PasswordModule_ProvidePasswordApiServiceFactory create(Provider<Retrofit> provider) {
        return new PasswordModule_ProvidePasswordApiServiceFactory(provider);
    }

    public static PasswordApiService providePasswordApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(PasswordModule.INSTANCE.providePasswordApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public PasswordApiService get() {
        // Nothing is cached; every get() resolves Retrofit and creates the service again.
        return providePasswordApiService(this.retrofitProvider.get());
    }
}
