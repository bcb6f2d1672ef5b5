/*
 * Creates DefaultPasswordRepository for dependency injection, wrapping a Provider of
 * PasswordDataSource and resolving it each time get() is called.
 */
package org.galsavik.meet.authentication.repository;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.PasswordDataSource;

public final class DefaultPasswordRepository_Factory implements Provider<DefaultPasswordRepository> {
    private final Provider<PasswordDataSource> passwordDataSourceProvider;

    /**
     * Only keeps the Provider; nothing is resolved until get().
     */
    public DefaultPasswordRepository_Factory(Provider<PasswordDataSource> passwordDataSourceProvider) {
        this.passwordDataSourceProvider = passwordDataSourceProvider;
    }

    public static DefaultPasswordRepository_Factory create(Provider<PasswordDataSource> passwordDataSourceProvider) {
        return new DefaultPasswordRepository_Factory(passwordDataSourceProvider);
    }

    public static DefaultPasswordRepository newInstance(PasswordDataSource passwordDataSource) {
        return new DefaultPasswordRepository(passwordDataSource);
    }

    @Override
    public DefaultPasswordRepository get() {
        // Each call builds a fresh repository around whatever instance the Provider returns at
        // that moment.
        return newInstance(passwordDataSourceProvider.get());
    }
}
