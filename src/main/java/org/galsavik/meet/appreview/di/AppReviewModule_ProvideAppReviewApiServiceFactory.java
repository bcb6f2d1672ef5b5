/*
 * Dagger provider that turns the supplied Retrofit into an AppReviewApiService via
 * AppReviewModule.provideAppReviewApiService.
 */
package org.galsavik.meet.appreview.di;

import javax.inject.Provider;

import org.galsavik.meet.appreview.source.remote.service.AppReviewApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppReviewModule_ProvideAppReviewApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public AppReviewModule_ProvideAppReviewApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static AppReviewModule_ProvideAppReviewApiServiceFactory create(Provider<Retrofit> provider) {
        return new AppReviewModule_ProvideAppReviewApiServiceFactory(provider);
    }

    /**
     * Static entry for callers that already hold a Retrofit; checkNotNullFromProvides throws a
     * NullPointerException on a null result.
     */
    public static AppReviewApiService provideAppReviewApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppReviewModule.INSTANCE.provideAppReviewApiService(retrofit));
    }

    /**
     * No caching: each get() asks for Retrofit again and creates a new proxy.
     */
    @Override
    public AppReviewApiService get() {
        return provideAppReviewApiService(this.retrofitProvider.get());
    }
}
