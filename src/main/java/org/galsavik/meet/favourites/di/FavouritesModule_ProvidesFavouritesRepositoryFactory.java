/*
 * Supplies the favourites repository by taking one local and one remote data source from two
 * providers and passing them to FavouritesModule, which wraps them in a
 * DefaultFavouritesRepository.
 */
package org.galsavik.meet.favourites.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.favourites.data.repository.FavouritesRepository;
import org.galsavik.meet.favourites.data.source.FavoritesDataSource;

public final class FavouritesModule_ProvidesFavouritesRepositoryFactory implements Provider {
    /**
     * Both fields have the same type, so only their position tells local from remote: the first
     * constructor argument must be the Local provider and the second the Remote one.
     */
    private final Provider<FavoritesDataSource> localProvider;
    private final Provider<FavoritesDataSource> remoteProvider;

    public FavouritesModule_ProvidesFavouritesRepositoryFactory(Provider<FavoritesDataSource> provider, Provider<FavoritesDataSource> provider2) {
        this.localProvider = provider;
        this.remoteProvider = provider2;
    }

    public static FavouritesModule_ProvidesFavouritesRepositoryFactory create(Provider<FavoritesDataSource> provider, Provider<FavoritesDataSource> provider2) {
        return new FavouritesModule_ProvidesFavouritesRepositoryFactory(provider, provider2);
    }

    public static FavouritesRepository providesFavouritesRepository(FavoritesDataSource favoritesDataSource, FavoritesDataSource favoritesDataSource2) {
        return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.providesFavouritesRepository(favoritesDataSource, favoritesDataSource2));
    }

    @Override // javax.inject.Provider
    public FavouritesRepository get() {
        // Each call resolves both sources and builds a new repository; this factory does not
        // enforce the Singleton scope itself.
        return providesFavouritesRepository(this.localProvider.get(), this.remoteProvider.get());
    }
}
