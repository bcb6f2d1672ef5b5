/*
 * Builds the EmailIdentityRepository from a single EmailIdentityDataSource provider, delegating to
 * EmailIdentityModule.INSTANCE and rejecting a null result.
 */
package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.repository.EmailIdentityRepository;
import org.galsavik.meet.authentication.source.emailidentitysource.EmailIdentityDataSource;

import dagger.internal.Preconditions;

public final class EmailIdentityModule_ProvideEmailIdentityRepositoryFactory implements Provider {
    private final Provider<EmailIdentityDataSource> sourceProvider;

    public EmailIdentityModule_ProvideEmailIdentityRepositoryFactory(Provider<EmailIdentityDataSource> provider) {
        this.sourceProvider = provider;
    }

    public static EmailIdentityModule_ProvideEmailIdentityRepositoryFactory create(Provider<EmailIdentityDataSource> provider) {
        return new EmailIdentityModule_ProvideEmailIdentityRepositoryFactory(provider);
    }

    public static EmailIdentityRepository provideEmailIdentityRepository(EmailIdentityDataSource emailIdentityDataSource) {
        // checkNotNullFromProvides passes the repository through or throws NullPointerException on
        // null.
        return Preconditions.checkNotNullFromProvides(EmailIdentityModule.INSTANCE.provideEmailIdentityRepository(emailIdentityDataSource));
    }

    @Override // javax.inject.Provider
    public EmailIdentityRepository get() {
        // Each get() asks the data-source provider again and wraps its value in a new repository,
        // so two calls may hold different data sources if that provider creates new ones.
        return provideEmailIdentityRepository(this.sourceProvider.get());
    }
}
