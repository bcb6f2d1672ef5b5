package org.galsavik.meet.favourites.di;

import javax.inject.Provider;

import org.galsavik.meet.favourites.data.source.FavoritesDataSource;

import qc.c_2;

/**
 * The factory is stateless, so create() returns one shared instance from InstanceHolder, built on
 * first access.
 */
public final class FavouritesModule_ProvidesFavouritesLocalDataSourceFactory implements Provider {
    public static FavouritesModule_ProvidesFavouritesLocalDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FavoritesDataSource providesFavouritesLocalDataSource() {
        FavoritesDataSource source = FavouritesModule.INSTANCE.providesFavouritesLocalDataSource();
        c_2.m(source);
        return source;
    }

    @Override // javax.inject.Provider
    public FavoritesDataSource get() {
        // The factory is shared, but each call still returns a new data source.
        return providesFavouritesLocalDataSource();
    }

    public static final class InstanceHolder {
        private static final FavouritesModule_ProvidesFavouritesLocalDataSourceFactory INSTANCE = new FavouritesModule_ProvidesFavouritesLocalDataSourceFactory();

        private InstanceHolder() {
        }
    }
}
