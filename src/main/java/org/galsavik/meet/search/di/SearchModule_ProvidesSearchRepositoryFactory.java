/*
 * Provider for the search repository. It takes the local and remote sources from two providers and
 * passes them to SearchModule.
 */
package org.galsavik.meet.search.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.search.data.repository.SearchRepository;
import org.galsavik.meet.search.data.source.SearchDataSource;

public final class SearchModule_ProvidesSearchRepositoryFactory implements Provider<SearchRepository> {
    private final Provider<SearchDataSource> localProvider;

    private final Provider<SearchDataSource> remoteProvider;

    public SearchModule_ProvidesSearchRepositoryFactory(Provider<SearchDataSource> localProvider, Provider<SearchDataSource> remoteProvider) {
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public SearchRepository get() {
        // This factory caches nothing, and each get() builds a new DefaultSearchRepository, so the
        // Singleton scope declared in SearchModule has to be applied by whatever holds this
        // provider.
        return providesSearchRepository(this.localProvider.get(), this.remoteProvider.get());
    }

    public static SearchModule_ProvidesSearchRepositoryFactory create(Provider<SearchDataSource> localProvider, Provider<SearchDataSource> remoteProvider) {
        return new SearchModule_ProvidesSearchRepositoryFactory(localProvider, remoteProvider);
    }

    public static SearchRepository providesSearchRepository(SearchDataSource local, SearchDataSource remote) {
        // Fails with NullPointerException if the module returns null, which keeps the non-null
        // contract of the Provider.
        return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.providesSearchRepository(local, remote));
    }
}
