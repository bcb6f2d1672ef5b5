/*
 * Supplies the Local FavoritesDataSource, a new FavouritesLocalDataSource on each get(), from a
 * factory that holds no state.
 */
package org.galsavik.meet.favourites.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.favourites.data.source.FavoritesDataSource;

public final class FavouritesModule_ProvidesFavouritesLocalDataSourceFactory implements Provider {
    public static FavouritesModule_ProvidesFavouritesLocalDataSourceFactory create() {
        // The factory has no fields, so every caller can share the single holder instance.
        return InstanceHolder.INSTANCE;
    }

    public static FavoritesDataSource providesFavouritesLocalDataSource() {
        return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.providesFavouritesLocalDataSource());
    }

    @Override // javax.inject.Provider
    public FavoritesDataSource get() {
        return providesFavouritesLocalDataSource();
    }

    /**
     * The nested class delays creating the instance until create() first touches it, and JVM class
     * initialisation makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        private static final FavouritesModule_ProvidesFavouritesLocalDataSourceFactory INSTANCE = new FavouritesModule_ProvidesFavouritesLocalDataSourceFactory();

        private InstanceHolder() {
        }
    }
}
