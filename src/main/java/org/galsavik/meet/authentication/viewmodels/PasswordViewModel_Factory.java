/*
 * Creates PasswordViewModel objects, asking the PasswordRepository provider for a repository on
 * each get() call rather than once at construction. A new view model is built per call. create
 * wraps the constructor, and newInstance serves callers that already hold a repository.
 */
package org.galsavik.meet.authentication.viewmodels;

import javax.inject.Provider;

import org.galsavik.meet.authentication.repository.PasswordRepository;

public final class PasswordViewModel_Factory implements Provider<PasswordViewModel> {
    private final Provider<PasswordRepository> passwordRepositoryProvider;

    public PasswordViewModel_Factory(Provider<PasswordRepository> passwordRepositoryProvider) {
        this.passwordRepositoryProvider = passwordRepositoryProvider;
    }

    @Override
    public PasswordViewModel get() {
        return newInstance(passwordRepositoryProvider.get());
    }

    public static PasswordViewModel_Factory create(
            Provider<PasswordRepository> passwordRepositoryProvider) {
        return new PasswordViewModel_Factory(passwordRepositoryProvider);
    }

    public static PasswordViewModel newInstance(PasswordRepository passwordRepository) {
        return new PasswordViewModel(passwordRepository);
    }
}
