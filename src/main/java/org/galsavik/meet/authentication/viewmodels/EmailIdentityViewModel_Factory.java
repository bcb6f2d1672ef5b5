/*
 * Creates EmailIdentityViewModel objects from an EmailIdentityRepository provider. The repository
 * is resolved on each get() call rather than at construction, so the factory can exist before the
 * repository does. Each view model receives whatever the provider yields at that moment.
 * newInstance skips the provider for callers that already hold a repository.
 */
package org.galsavik.meet.authentication.viewmodels;

import javax.inject.Provider;

import org.galsavik.meet.authentication.repository.EmailIdentityRepository;

public final class EmailIdentityViewModel_Factory implements Provider<EmailIdentityViewModel> {
    private final Provider<EmailIdentityRepository> emailIdentityRepositoryProvider;

    public EmailIdentityViewModel_Factory(
            Provider<EmailIdentityRepository> emailIdentityRepositoryProvider
    ) {
        this.emailIdentityRepositoryProvider = emailIdentityRepositoryProvider;
    }

    @Override
    public EmailIdentityViewModel get() {
        return newInstance(emailIdentityRepositoryProvider.get());
    }

    public static EmailIdentityViewModel_Factory create(
            Provider<EmailIdentityRepository> emailIdentityRepositoryProvider
    ) {
        return new EmailIdentityViewModel_Factory(emailIdentityRepositoryProvider);
    }

    public static EmailIdentityViewModel newInstance(EmailIdentityRepository emailIdentityRepository) {
        return new EmailIdentityViewModel(emailIdentityRepository);
    }
}
