/*
 * Dagger provider that builds an AppConfigRepository from a local and a remote AppConfigDataSource
 * through AppConfigModule.provideAppConfigRepository.
 */
package org.galsavik.meet.appconfig.di;

import javax.inject.Provider;

import org.galsavik.meet.appconfig.data.repository.AppConfigRepository;
import org.galsavik.meet.appconfig.data.source.AppConfigDataSource;

import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideAppConfigRepositoryFactory implements Provider {
    private final Provider<AppConfigDataSource> localProvider;
    private final Provider<AppConfigDataSource> remoteProvider;

    public AppConfigModule_ProvideAppConfigRepositoryFactory(Provider<AppConfigDataSource> provider, Provider<AppConfigDataSource> provider2) {
        this.localProvider = provider;
        this.remoteProvider = provider2;
    }

    public static AppConfigModule_ProvideAppConfigRepositoryFactory create(Provider<AppConfigDataSource> provider, Provider<AppConfigDataSource> provider2) {
        return new AppConfigModule_ProvideAppConfigRepositoryFactory(provider, provider2);
    }

    public static AppConfigRepository provideAppConfigRepository(AppConfigDataSource appConfigDataSource, AppConfigDataSource appConfigDataSource2) {
        return Preconditions.checkNotNullFromProvides(AppConfigModule.INSTANCE.provideAppConfigRepository(appConfigDataSource, appConfigDataSource2));
    }

    /**
     * Local is resolved before remote on each call, and nothing is cached.
     */
    @Override
    public AppConfigRepository get() {
        return provideAppConfigRepository(this.localProvider.get(), this.remoteProvider.get());
    }
}
