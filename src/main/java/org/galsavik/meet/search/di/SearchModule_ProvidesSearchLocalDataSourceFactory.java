/*
 * Provider for the local search data source. It holds no state, so a single shared factory is
 * handed out, and each get() still builds a new source.
 */
package org.galsavik.meet.search.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.search.data.source.SearchDataSource;

public final class SearchModule_ProvidesSearchLocalDataSourceFactory implements Provider<SearchDataSource> {
    @Override
    public SearchDataSource get() {
        return providesSearchLocalDataSource();
    }

    public static SearchModule_ProvidesSearchLocalDataSourceFactory create() {
        // The holder class is initialised only on first use, which gives lazy, thread-safe
        // creation of the single factory under JVM class-loading rules.
        return SearchModule_ProvidesSearchLocalDataSourceFactory.InstanceHolder.INSTANCE;
    }

    public static SearchDataSource providesSearchLocalDataSource() {
        // Delegates to SearchModule and fails with NullPointerException if that returns null.
        return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.providesSearchLocalDataSource());
    }

    public static final class InstanceHolder {
        private static final SearchModule_ProvidesSearchLocalDataSourceFactory INSTANCE = new SearchModule_ProvidesSearchLocalDataSourceFactory();

        private InstanceHolder() {}
    }
}
