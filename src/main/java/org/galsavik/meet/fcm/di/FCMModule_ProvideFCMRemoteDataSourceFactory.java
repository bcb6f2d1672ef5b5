/*
 * Wraps FCMModule.provideFCMRemoteDataSource as a Provider of FCMDataSource. get() resolves a
 * Context and an FCMApiService from its two providers, then the static method passes them to the
 * module singleton and checks that the result is non-null.
 */
package org.galsavik.meet.fcm.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.fcm.source.FCMApiService;
import org.galsavik.meet.fcm.source.FCMDataSource;

import dagger.internal.Preconditions;

public final class FCMModule_ProvideFCMRemoteDataSourceFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<FCMApiService> apiProvider;

    public FCMModule_ProvideFCMRemoteDataSourceFactory(
            Provider<Context> contextProvider, Provider<FCMApiService> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static FCMModule_ProvideFCMRemoteDataSourceFactory create(
            Provider<Context> contextProvider, Provider<FCMApiService> apiProvider) {
        return new FCMModule_ProvideFCMRemoteDataSourceFactory(contextProvider, apiProvider);
    }

    /**
     * Same path the module uses, with the result passed to Preconditions.checkNotNullFromProvides; lets callers build a
     * data source without Providers.
     */
    public static FCMDataSource provideFCMRemoteDataSource(Context context, FCMApiService api) {
        return Preconditions.checkNotNullFromProvides(FCMModule.INSTANCE.provideFCMRemoteDataSource(context, api));
    }

    @Override
    public FCMDataSource get() {
        // Both providers are queried on every call and the module builds a new FCMRemoteDataSource
        // each time, so callers share one only if a scope above caches it.
        return provideFCMRemoteDataSource(contextProvider.get(), apiProvider.get());
    }
}
