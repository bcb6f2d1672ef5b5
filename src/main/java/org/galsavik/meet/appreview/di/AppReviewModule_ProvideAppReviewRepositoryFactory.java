/*
 * Dagger provider that assembles an AppReviewRepository from a local and a remote
 * AppReviewDataSource via AppReviewModule.provideAppReviewRepository.
 */
package org.galsavik.meet.appreview.di;

import javax.inject.Provider;

import org.galsavik.meet.appreview.repository.AppReviewRepository;
import org.galsavik.meet.appreview.source.AppReviewDataSource;

import dagger.internal.Preconditions;

public final class AppReviewModule_ProvideAppReviewRepositoryFactory implements Provider {
    private final Provider<AppReviewDataSource> localProvider;
    private final Provider<AppReviewDataSource> remoteProvider;

    public AppReviewModule_ProvideAppReviewRepositoryFactory(Provider<AppReviewDataSource> provider, Provider<AppReviewDataSource> provider2) {
        this.localProvider = provider;
        this.remoteProvider = provider2;
    }

    public static AppReviewModule_ProvideAppReviewRepositoryFactory create(Provider<AppReviewDataSource> provider, Provider<AppReviewDataSource> provider2) {
        return new AppReviewModule_ProvideAppReviewRepositoryFactory(provider, provider2);
    }

    public static AppReviewRepository provideAppReviewRepository(AppReviewDataSource appReviewDataSource, AppReviewDataSource appReviewDataSource2) {
        return Preconditions.checkNotNullFromProvides(AppReviewModule.INSTANCE.provideAppReviewRepository(appReviewDataSource, appReviewDataSource2));
    }

    /**
     * Local is fetched before remote each time, and the result is not cached.
     */
    @Override
    public AppReviewRepository get() {
        return provideAppReviewRepository(this.localProvider.get(), this.remoteProvider.get());
    }
}
