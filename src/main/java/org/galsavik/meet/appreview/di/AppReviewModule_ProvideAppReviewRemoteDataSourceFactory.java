/*
 * Dagger provider for the @Remote AppReviewDataSource, feeding the application context and the
 * AppReviewApiService from their providers into AppReviewModule.provideAppReviewRemoteDataSource.
 */
package org.galsavik.meet.appreview.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.appreview.source.AppReviewDataSource;
import org.galsavik.meet.appreview.source.remote.service.AppReviewApiService;

import dagger.internal.Preconditions;

public final class AppReviewModule_ProvideAppReviewRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<AppReviewApiService> apiProvider;

    /**
     * Context comes first and the API service second, the order the module method takes them in.
     */
    public AppReviewModule_ProvideAppReviewRemoteDataSourceFactory(Provider<Context> provider, Provider<AppReviewApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiProvider = provider2;
    }

    public static AppReviewModule_ProvideAppReviewRemoteDataSourceFactory create(Provider<Context> provider, Provider<AppReviewApiService> provider2) {
        return new AppReviewModule_ProvideAppReviewRemoteDataSourceFactory(provider, provider2);
    }

    public static AppReviewDataSource provideAppReviewRemoteDataSource(Context context, AppReviewApiService appReviewApiService) {
        return Preconditions.checkNotNullFromProvides(AppReviewModule.INSTANCE.provideAppReviewRemoteDataSource(context, appReviewApiService));
    }

    /**
     * Both providers are queried on every call, so each get() yields a new remote source and
     * possibly a new API proxy; a null from the module throws a NullPointerException.
     */
    @Override
    public AppReviewDataSource get() {
        return provideAppReviewRemoteDataSource(this.applicationContextProvider.get(), this.apiProvider.get());
    }
}
