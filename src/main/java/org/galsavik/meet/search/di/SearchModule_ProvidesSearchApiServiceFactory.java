/*
 * Provider that builds the search API object by taking a Retrofit from its own provider and
 * passing it to SearchModule. Every get() repeats that work, so each call yields a new proxy.
 */
package org.galsavik.meet.search.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.search.data.source.remote.SearchApiService;

import retrofit2.Retrofit;

public final class SearchModule_ProvidesSearchApiServiceFactory implements Provider<SearchApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public SearchModule_ProvidesSearchApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SearchApiService get() {
        return providesSearchApiService(this.retrofitProvider.get());
    }

    public static SearchModule_ProvidesSearchApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new SearchModule_ProvidesSearchApiServiceFactory(retrofitProvider);
    }

    public static SearchApiService providesSearchApiService(Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.providesSearchApiService(retrofit));
    }
}
