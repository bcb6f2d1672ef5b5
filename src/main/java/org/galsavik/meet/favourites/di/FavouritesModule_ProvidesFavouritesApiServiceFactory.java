/*
 * Supplies FavouritesApiService on demand by taking a Retrofit from its provider and handing it to
 * FavouritesModule; a null result is rejected.
 */
package org.galsavik.meet.favourites.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.favourites.data.source.remote.api.FavouritesApiService;

import retrofit2.Retrofit;

public final class FavouritesModule_ProvidesFavouritesApiServiceFactory implements Provider {
    /**
     * This provider is read only inside get(), so the Retrofit is resolved when a service is
     * requested, not when the factory is made.
     */
    private final Provider<Retrofit> retrofitProvider;

    public FavouritesModule_ProvidesFavouritesApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static FavouritesModule_ProvidesFavouritesApiServiceFactory create(Provider<Retrofit> provider) {
        return new FavouritesModule_ProvidesFavouritesApiServiceFactory(provider);
    }

    /**
     * Static entry for callers that have no factory; the result is passed to
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FavouritesApiService providesFavouritesApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(FavouritesModule.INSTANCE.providesFavouritesApiService(retrofit));
    }

    @Override // javax.inject.Provider
    public FavouritesApiService get() {
        // Each call builds the service again; the factory keeps only the Retrofit provider.
        return providesFavouritesApiService(this.retrofitProvider.get());
    }
}
