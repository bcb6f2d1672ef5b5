/*
 * Builds the PasswordRepository from one PasswordDataSource provider, delegating to
 * PasswordModule.INSTANCE.
 */
package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.repository.PasswordRepository;
import org.galsavik.meet.authentication.source.PasswordDataSource;

import dagger.internal.Preconditions;

public final class PasswordModule_ProvidePasswordRepositoryFactory implements Provider {
    private final Provider<PasswordDataSource> sourceProvider;

    public PasswordModule_ProvidePasswordRepositoryFactory(Provider<PasswordDataSource> provider) {
        this.sourceProvider = provider;
    }

    public static PasswordModule_ProvidePasswordRepositoryFactory create(Provider<PasswordDataSource> provider) {
        return new PasswordModule_ProvidePasswordRepositoryFactory(provider);
    }

    public static PasswordRepository providePasswordRepository(PasswordDataSource passwordDataSource) {
        // Throws NullPointerException if the module returns null; otherwise returns the
        // repository.
        return Preconditions.checkNotNullFromProvides(PasswordModule.INSTANCE.providePasswordRepository(passwordDataSource));
    }

    @Override // javax.inject.Provider
    public PasswordRepository get() {
        // Each get() fetches a data source and returns a new repository around it; nothing is kept
        // between calls.
        return providePasswordRepository(this.sourceProvider.get());
    }
}
