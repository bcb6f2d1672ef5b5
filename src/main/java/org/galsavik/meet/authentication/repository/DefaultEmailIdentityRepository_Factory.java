/*
 * Supplies DefaultEmailIdentityRepository to dependency injection. create wraps a Provider of the
 * data source, and get() resolves that Provider and passes the result to newInstance, which calls
 * the constructor.
 */
package org.galsavik.meet.authentication.repository;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.emailidentitysource.EmailIdentityDataSource;

public final class DefaultEmailIdentityRepository_Factory implements Provider<DefaultEmailIdentityRepository> {
    private final Provider<EmailIdentityDataSource> emailIdentityDataSourceProvider;

    public DefaultEmailIdentityRepository_Factory(Provider<EmailIdentityDataSource> emailIdentityDataSourceProvider) {
        this.emailIdentityDataSourceProvider = emailIdentityDataSourceProvider;
    }

    public static DefaultEmailIdentityRepository_Factory create(Provider<EmailIdentityDataSource> emailIdentityDataSourceProvider) {
        return new DefaultEmailIdentityRepository_Factory(emailIdentityDataSourceProvider);
    }

    public static DefaultEmailIdentityRepository newInstance(EmailIdentityDataSource emailIdentityDataSource) {
        return new DefaultEmailIdentityRepository(emailIdentityDataSource);
    }

    @Override
    public DefaultEmailIdentityRepository get() {
        // Resolves the Provider on every call, so each get() builds a new repository around
        // whatever instance the Provider returns.
        return newInstance(emailIdentityDataSourceProvider.get());
    }
}
