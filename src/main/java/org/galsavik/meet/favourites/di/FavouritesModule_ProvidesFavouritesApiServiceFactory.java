package org.galsavik.meet.favourites.di;

import javax.inject.Provider;

import org.galsavik.meet.favourites.data.source.remote.api.FavouritesApiService;

import qc.c_2;

import zg.z0_2;

/**
 * This factory does not cache: every get() builds a service from whatever instance the retrofit
 * provider returns.
 */
public final class FavouritesModule_ProvidesFavouritesApiServiceFactory implements Provider {
    private final Provider<z0_2> retrofitProvider;

    public FavouritesModule_ProvidesFavouritesApiServiceFactory(Provider<z0_2> provider) {
        this.retrofitProvider = provider;
    }

    public static FavouritesModule_ProvidesFavouritesApiServiceFactory create(Provider<z0_2> provider) {
        return new FavouritesModule_ProvidesFavouritesApiServiceFactory(provider);
    }

    /**
     * Static entry for callers that have no factory; the result is passed to c_2.m before it is
     * returned.
     */
    public static FavouritesApiService providesFavouritesApiService(z0_2 retrofit) {
        FavouritesApiService service = FavouritesModule.INSTANCE.providesFavouritesApiService(retrofit);
        c_2.m(service);
        return service;
    }

    @Override // javax.inject.Provider
    public FavouritesApiService get() {
        return providesFavouritesApiService(this.retrofitProvider.get());
    }
}
