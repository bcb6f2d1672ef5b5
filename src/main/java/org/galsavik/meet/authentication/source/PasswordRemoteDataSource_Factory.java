/*
 * Produces a PasswordRemoteDataSource on each get call, passing the context and the
 * PasswordApiService taken from two javax.inject providers.
 */
package org.galsavik.meet.authentication.source;

import android.content.Context;

import javax.inject.Provider;

public final class PasswordRemoteDataSource_Factory implements Provider<PasswordRemoteDataSource> {
    private final Provider<Context> contextProvider;
    private final Provider<PasswordApiService> passwordApiServiceProvider;

    /**
     * The context provider comes first and the API service provider second, which is also the
     * order newInstance expects.
     */
    public PasswordRemoteDataSource_Factory(Provider<Context> provider, Provider<PasswordApiService> provider2) {
        this.contextProvider = provider;
        this.passwordApiServiceProvider = provider2;
    }

    public static PasswordRemoteDataSource_Factory create(Provider<Context> provider, Provider<PasswordApiService> provider2) {
        return new PasswordRemoteDataSource_Factory(provider, provider2);
    }

    public static PasswordRemoteDataSource newInstance(Context context, PasswordApiService passwordApiService) {
        return new PasswordRemoteDataSource(context, passwordApiService);
    }

    @Override // javax.inject.Provider
    public PasswordRemoteDataSource get() {
        // No instance is kept between calls, and both providers are called again each time, so
        // every get returns a separate data source.
        return newInstance(this.contextProvider.get(), this.passwordApiServiceProvider.get());
    }
}
