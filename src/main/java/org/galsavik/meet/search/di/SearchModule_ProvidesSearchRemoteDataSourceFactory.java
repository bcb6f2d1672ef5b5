/*
 * Provider for the remote search data source, built from an application Context and the search API
 * object. Each value comes from its own provider on every call.
 */
package org.galsavik.meet.search.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.search.data.source.SearchDataSource;
import org.galsavik.meet.search.data.source.remote.SearchApiService;

public final class SearchModule_ProvidesSearchRemoteDataSourceFactory implements Provider<SearchDataSource> {
    private final Provider<Context> applicationContextProvider;

    private final Provider<SearchApiService> apiProvider;

    public SearchModule_ProvidesSearchRemoteDataSourceFactory(Provider<Context> applicationContextProvider, Provider<SearchApiService> apiProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public SearchDataSource get() {
        // Both providers are called each time, so every get() builds a new SearchRemoteDataSource
        // and may also trigger a new API proxy from the API provider.
        return providesSearchRemoteDataSource(this.applicationContextProvider.get(), this.apiProvider.get());
    }

    /**
     * Static factory equal to the constructor. It keeps the providers unresolved until get().
     */
    public static SearchModule_ProvidesSearchRemoteDataSourceFactory create(Provider<Context> applicationContextProvider, Provider<SearchApiService> apiProvider) {
        return new SearchModule_ProvidesSearchRemoteDataSourceFactory(applicationContextProvider, apiProvider);
    }

    public static SearchDataSource providesSearchRemoteDataSource(Context applicationContext, SearchApiService api) {
        // The null check raises NullPointerException rather than returning null if the module
        // yields no source.
        return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.providesSearchRemoteDataSource(applicationContext, api));
    }
}
