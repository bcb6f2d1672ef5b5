/*
 * Builds DefaultAuthRepository instances for dependency injection by taking one instance from each
 * of four Providers: the auth data source, the login and sign-up response parsers, and the
 * shared-preferences manager. get() asks every Provider anew on each call, so whether dependencies
 * are shared depends on how those Providers are scoped. create wraps the Providers, and
 * newInstance takes ready objects. Both routes end in the same constructor.
 */
package org.galsavik.meet.authentication.repository;

import javax.inject.Provider;

import org.galsavik.meet.authentication.source.AuthDataSource;
import org.galsavik.meet.authentication.source.SignUpResponseParser;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class DefaultAuthRepository_Factory implements Provider<DefaultAuthRepository> {
    private final Provider<AuthDataSource> authDataSourceProvider;

    private final Provider<LoginResponseParser> loginResponseParserProvider;

    private final Provider<SignUpResponseParser> signUpResponseParserProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Stores the Providers without calling them; no dependency is resolved until get() runs.
     */
    public DefaultAuthRepository_Factory(Provider<AuthDataSource> authDataSourceProvider, Provider<LoginResponseParser> loginResponseParserProvider, Provider<SignUpResponseParser> signUpResponseParserProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.authDataSourceProvider = authDataSourceProvider;
        this.loginResponseParserProvider = loginResponseParserProvider;
        this.signUpResponseParserProvider = signUpResponseParserProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static DefaultAuthRepository_Factory create(Provider<AuthDataSource> authDataSourceProvider, Provider<LoginResponseParser> loginResponseParserProvider, Provider<SignUpResponseParser> signUpResponseParserProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new DefaultAuthRepository_Factory(authDataSourceProvider, loginResponseParserProvider, signUpResponseParserProvider, sharedPreferencesManagerProvider);
    }

    public static DefaultAuthRepository newInstance(AuthDataSource authDataSource, LoginResponseParser loginResponseParser, SignUpResponseParser signUpResponseParser, SharedPreferencesManager sharedPreferencesManager) {
        return new DefaultAuthRepository(authDataSource, loginResponseParser, signUpResponseParser, sharedPreferencesManager);
    }

    @Override
    public DefaultAuthRepository get() {
        // Argument order must match the DefaultAuthRepository constructor: data source, login
        // parser, sign-up parser, then preferences manager.
        return newInstance(authDataSourceProvider.get(), loginResponseParserProvider.get(), signUpResponseParserProvider.get(), sharedPreferencesManagerProvider.get());
    }
}
