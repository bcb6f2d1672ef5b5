/*
 * Dagger provider that builds an AppConfigApiService by handing the supplied Retrofit to
 * AppConfigModule.provideAppConfigApiService.
 */
package org.galsavik.meet.appconfig.di;

import javax.inject.Provider;

import org.galsavik.meet.appconfig.data.source.remote.service.AppConfigApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppConfigModule_ProvideAppConfigApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public AppConfigModule_ProvideAppConfigApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static AppConfigModule_ProvideAppConfigApiServiceFactory create(Provider<Retrofit> provider) {
        return new AppConfigModule_ProvideAppConfigApiServiceFactory(provider);
    }

    /**
     * Also callable directly without a provider; checkNotNullFromProvides throws a
     * NullPointerException if the module returns null.
     */
    public static AppConfigApiService provideAppConfigApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppConfigModule.INSTANCE.provideAppConfigApiService(retrofit));
    }

    /**
     * Nothing is cached here: every get() fetches Retrofit again and creates a new service proxy.
     */
    @Override
    public AppConfigApiService get() {
        return provideAppConfigApiService(this.retrofitProvider.get());
    }
}
