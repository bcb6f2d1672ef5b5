package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.AuthApiService;

import provision.ProvisionChecks;

import restclient.RestClient;

/**
 * Supplies AuthApiService by asking its provider for a RestClient on every get().
 */
public final class AuthenticationModule_ProvideAuthApiServiceFactory implements Provider {
    private final Provider<RestClient> retrofitProvider;

    public AuthenticationModule_ProvideAuthApiServiceFactory(Provider<RestClient> provider) {
        this.retrofitProvider = provider;
    }

    public static AuthenticationModule_ProvideAuthApiServiceFactory create(Provider<RestClient> provider) {
        return new AuthenticationModule_ProvideAuthApiServiceFactory(provider);
    }

    /**
     * Static path for callers that already hold a client. It applies the same module call and null
     * check as get().
     */
    public static AuthApiService provideAuthApiService(RestClient retrofit) {
        AuthApiService service = AuthenticationModule.INSTANCE.provideAuthApiService(retrofit);
        ProvisionChecks.checkNotNullProvided(service);
        return service;
    }

    @Override
    // javax.inject.Provider
    public AuthApiService get() {
        return provideAuthApiService(this.retrofitProvider.get());
    }
}
