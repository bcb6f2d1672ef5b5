/*
 * Assembles the AuthRepository from four providers: the data source, the login parser, the sign-up
 * parser and SharedPreferencesManager. get() pulls one value from each, passes them in the
 * module's parameter order to AuthenticationModule.INSTANCE, and the static method rejects a null
 * return. The fields are declared in a different order from the constructor parameters, so the
 * constructor and create() positions decide which provider is which.
 */
package org.galsavik.meet.authentication.di;

import javax.inject.Provider;

import org.galsavik.meet.authentication.repository.AuthRepository;
import org.galsavik.meet.authentication.repository.LoginResponseParser;
import org.galsavik.meet.authentication.source.AuthDataSource;
import org.galsavik.meet.authentication.source.SignUpResponseParser;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideAuthRepositoryFactory implements Provider {
    private final Provider<LoginResponseParser> loginResponseParserProvider;
    private final Provider<AuthDataSource> sourceProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private final Provider<SignUpResponseParser> signUpResponseParserProvider;

    /**
     * Parameters are taken in the order data source, login parser, sign-up parser, shared
     * preferences, matching provideAuthRepository's arguments; create() uses the same order.
     */
    public AuthenticationModule_ProvideAuthRepositoryFactory(Provider<AuthDataSource> provider, Provider<LoginResponseParser> provider2, Provider<SignUpResponseParser> provider3, Provider<SharedPreferencesManager> provider4) {
        this.sourceProvider = provider;
        this.loginResponseParserProvider = provider2;
        this.signUpResponseParserProvider = provider3;
        this.sharedPreferencesManagerProvider = provider4;
    }

    public static AuthenticationModule_ProvideAuthRepositoryFactory create(Provider<AuthDataSource> provider, Provider<LoginResponseParser> provider2, Provider<SignUpResponseParser> provider3, Provider<SharedPreferencesManager> provider4) {
        return new AuthenticationModule_ProvideAuthRepositoryFactory(provider, provider2, provider3, provider4);
    }

    public static AuthRepository provideAuthRepository(AuthDataSource authDataSource, LoginResponseParser loginResponseParser, SignUpResponseParser signUpResponseParser, SharedPreferencesManager sharedPreferencesManager) {
        return Preconditions.checkNotNullFromProvides(AuthenticationModule.INSTANCE.provideAuthRepository(authDataSource, loginResponseParser, signUpResponseParser, sharedPreferencesManager));
    }

    @Override
    // javax.inject.Provider
    public AuthRepository get() {
        // Each get() calls all four providers in argument order and builds a fresh repository
        // through the module, so a provider that makes new objects gives this repository its own
        // copies.
        return provideAuthRepository(this.sourceProvider.get(), this.loginResponseParserProvider.get(), this.signUpResponseParserProvider.get(), this.sharedPreferencesManagerProvider.get());
    }
}
