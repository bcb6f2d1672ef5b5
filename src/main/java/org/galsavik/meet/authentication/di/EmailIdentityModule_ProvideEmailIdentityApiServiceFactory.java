package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.apiservice.EmailIdentityApiService;

import provision.ProvisionChecks;

import restclient.RestClient;

/**
 * Supplies EmailIdentityApiService. The client is resolved from its provider on every get().
 */
public final class EmailIdentityModule_ProvideEmailIdentityApiServiceFactory implements Provider {
    private final Provider<RestClient> retrofitProvider;

    public EmailIdentityModule_ProvideEmailIdentityApiServiceFactory(Provider<RestClient> provider) {
        this.retrofitProvider = provider;
    }

    public static EmailIdentityModule_ProvideEmailIdentityApiServiceFactory create(Provider<RestClient> provider) {
        return new EmailIdentityModule_ProvideEmailIdentityApiServiceFactory(provider);
    }

    /**
     * Static path for callers that already hold a client. It uses the same module call and null
     * check as get().
     */
    public static EmailIdentityApiService provideEmailIdentityApiService(RestClient retrofit) {
        EmailIdentityApiService service = EmailIdentityModule.INSTANCE.provideEmailIdentityApiService(retrofit);
        ProvisionChecks.checkNotNullProvided(service);
        return service;
    }

    @Override // javax.inject.Provider
    public EmailIdentityApiService get() {
        return provideEmailIdentityApiService(this.retrofitProvider.get());
    }
}
