/*
 * Builds AuthViewModel instances from two providers. get() resolves an AuthRepository and a
 * LoginNotifier at call time and passes them to newInstance, so each call yields a new view model.
 * create only wraps the constructor. newInstance lets callers build a view model from dependencies
 * they already hold.
 */
package org.galsavik.meet.authentication.viewmodels;

import javax.inject.Provider;

import org.galsavik.meet.authentication.repository.AuthRepository;
import org.galsavik.meet.firebase.initialiser.login.LoginNotifier;

public final class AuthViewModel_Factory implements Provider<AuthViewModel> {
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<LoginNotifier> loginNotifierProvider;

    public AuthViewModel_Factory(
            Provider<AuthRepository> authRepositoryProvider,
            Provider<LoginNotifier> loginNotifierProvider
    ) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.loginNotifierProvider = loginNotifierProvider;
    }

    @Override
    public AuthViewModel get() {
        return newInstance(authRepositoryProvider.get(), loginNotifierProvider.get());
    }

    public static AuthViewModel_Factory create(
            Provider<AuthRepository> authRepositoryProvider,
            Provider<LoginNotifier> loginNotifierProvider
    ) {
        return new AuthViewModel_Factory(authRepositoryProvider, loginNotifierProvider);
    }

    public static AuthViewModel newInstance(
            AuthRepository authRepository,
            LoginNotifier loginNotifier
    ) {
        return new AuthViewModel(authRepository, loginNotifier);
    }
}
