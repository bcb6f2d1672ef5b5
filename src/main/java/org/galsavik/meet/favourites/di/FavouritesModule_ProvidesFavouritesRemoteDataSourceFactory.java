/*
 * Supplies the Remote FavoritesDataSource. It resolves the application Context and the API service
 * from two providers and passes them to FavouritesModule, which builds a
 * FavouritesRemoteDataSource.
 */
package org.galsavik.meet.favourites.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.favourites.data.source.FavoritesDataSource;
import org.galsavik.meet.favourites.data.source.remote.api.FavouritesApiService;

public final class FavouritesModule_ProvidesFavouritesRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    /**
     * Both providers are read only inside get(), so neither value is resolved until a data source
     * is requested.
     */
    private final Provider<FavouritesApiService> apiProvider;

    public FavouritesModule_ProvidesFavouritesRemoteDataSourceFactory(Provider<Context> provider, Provider<FavouritesApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiProvider = provider2;
    }

    public static FavouritesModule_ProvidesFavouritesRemoteDataSourceFactory create(Provider<Context> provider, Provider<FavouritesApiService> provider2) {
        return new FavouritesModule_ProvidesFavouritesRemoteDataSourceFactory(provider, provider2);
    }

    public static FavoritesDataSource providesFavouritesRemoteDataSource(Context context, FavouritesApiService favouritesApiService) {
        // checkNotNullFromProvides throws NullPointerException if the module ever returns null.
        return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.providesFavouritesRemoteDataSource(context, favouritesApiService));
    }

    @Override // javax.inject.Provider
    public FavoritesDataSource get() {
        // Argument order matters: Context comes first, then the service, matching the module
        // method.
        return providesFavouritesRemoteDataSource(this.applicationContextProvider.get(), this.apiProvider.get());
    }
}
