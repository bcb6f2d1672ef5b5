/*
 * Produces the EmailIdentityDataSource by pulling the application Context and the
 * EmailIdentityApiService from two providers and passing them to EmailIdentityModule.INSTANCE.
 * get() fetches both values from the providers, while the static method accepts both arguments
 * directly and null-checks the module's result.
 */
package org.galsavik.meet.authentication.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.authentication.apiservice.EmailIdentityApiService;
import org.galsavik.meet.authentication.source.emailidentitysource.EmailIdentityDataSource;

import dagger.internal.Preconditions;

public final class EmailIdentityModule_ProvideEmailIdentityRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<EmailIdentityApiService> apiProvider;

    public EmailIdentityModule_ProvideEmailIdentityRemoteDataSourceFactory(Provider<Context> provider, Provider<EmailIdentityApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiProvider = provider2;
    }

    public static EmailIdentityModule_ProvideEmailIdentityRemoteDataSourceFactory create(Provider<Context> provider, Provider<EmailIdentityApiService> provider2) {
        return new EmailIdentityModule_ProvideEmailIdentityRemoteDataSourceFactory(provider, provider2);
    }

    public static EmailIdentityDataSource provideEmailIdentityRemoteDataSource(Context context, EmailIdentityApiService emailIdentityApiService) {
        return Preconditions.checkNotNullFromProvides(EmailIdentityModule.INSTANCE.provideEmailIdentityRemoteDataSource(context, emailIdentityApiService));
    }

    @Override // javax.inject.Provider
    public EmailIdentityDataSource get() {
        // Context is obtained before the API service; each call yields a new data source, because
        // the module constructs one each time and nothing here stores it.
        return provideEmailIdentityRemoteDataSource(this.applicationContextProvider.get(), this.apiProvider.get());
    }
}
