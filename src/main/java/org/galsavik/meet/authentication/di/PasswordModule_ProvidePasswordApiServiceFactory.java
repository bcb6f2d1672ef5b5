package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.PasswordApiService;

import provision.ProvisionChecks;

import restclient.RestClient;

/**
 * Supplies PasswordApiService. The client is resolved from its provider on every get().
 */
public final class PasswordModule_ProvidePasswordApiServiceFactory implements Provider {
    private final Provider<RestClient> retrofitProvider;

    public PasswordModule_ProvidePasswordApiServiceFactory(Provider<RestClient> provider) {
        this.retrofitProvider = provider;
    }

    public static PasswordModule_ProvidePasswordApiServiceFactory create(Provider<RestClient> provider) {
        return new PasswordModule_ProvidePasswordApiServiceFactory(provider);
    }

    /**
     * Static path for callers that already hold a client. It uses the same null check as get().
     */
    public static PasswordApiService providePasswordApiService(RestClient retrofit) {
        PasswordApiService service = PasswordModule.INSTANCE.providePasswordApiService(retrofit);
        ProvisionChecks.checkNotNullProvided(service);
        return service;
    }

    @Override // javax.inject.Provider
    public PasswordApiService get() {
        return providePasswordApiService(this.retrofitProvider.get());
    }
}
