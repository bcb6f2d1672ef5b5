/*
 * Holds the search-layer bindings. An API object is built from the Retrofit marked Default. Two
 * data sources are told apart by the Local and Remote qualifiers, and one repository is built from
 * both. The factory classes reach these methods through INSTANCE, and the private constructor
 * keeps that the only instance. Only the repository method is marked Singleton, so the API and
 * both sources are built again whenever they are requested.
 */
package org.galsavik.meet.search.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;
import org.galsavik.meet.search.data.repository.DefaultSearchRepository;
import org.galsavik.meet.search.data.repository.SearchRepository;
import org.galsavik.meet.search.data.source.SearchDataSource;
import org.galsavik.meet.search.data.source.local.SearchLocalDataSource;
import org.galsavik.meet.search.data.source.remote.SearchApiService;
import org.galsavik.meet.search.data.source.remote.SearchRemoteDataSource;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class SearchModule {
    public static final int $stable = 0;

    @NotNull
    public static final SearchModule INSTANCE = new SearchModule();

    @NotNull
    public final SearchApiService providesSearchApiService(@Default @NotNull Retrofit retrofit) {
        // Retrofit.create returns a proxy that turns each annotated interface method into an HTTP
        // call on this Retrofit's base URL.
        return retrofit.create(SearchApiService.class);
    }

    @Local
    @NotNull
    public final SearchDataSource providesSearchLocalDataSource() {
        return new SearchLocalDataSource();
    }

    @Remote
    @NotNull
    public final SearchDataSource providesSearchRemoteDataSource(
            @NotNull Context applicationContext,
            @NotNull SearchApiService api) {
        // The remote source gets the application Context along with the API object.
        return new SearchRemoteDataSource(applicationContext, api);
    }

    /**
     * Singleton means the component keeps one repository, so the local and remote sources captured
     * by its first build are kept for its lifetime.
     */
    @Singleton
    @NotNull
    public final SearchRepository providesSearchRepository(
            @Local @NotNull SearchDataSource local,
            @Remote @NotNull SearchDataSource remote) {
        return new DefaultSearchRepository(local, remote);
    }

    private SearchModule() {}
}
