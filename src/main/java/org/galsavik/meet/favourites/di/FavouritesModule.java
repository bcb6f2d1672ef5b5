/*
 * Wires the favourites feature for dependency injection. A Retrofit instance qualified Default
 * becomes the API service, and that service plus the application Context builds the Remote data
 * source. A FavouritesLocalDataSource needs no input, and both sources feed one repository. The
 * Local and Remote qualifiers are what keep the two FavoritesDataSource bindings apart, so the
 * repository gets each one in its own parameter.
 */
package org.galsavik.meet.favourites.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.favourites.data.repository.DefaultFavouritesRepository;
import org.galsavik.meet.favourites.data.repository.FavouritesRepository;
import org.galsavik.meet.favourites.data.source.FavoritesDataSource;
import org.galsavik.meet.favourites.data.source.local.FavouritesLocalDataSource;
import org.galsavik.meet.favourites.data.source.remote.FavouritesRemoteDataSource;
import org.galsavik.meet.favourites.data.source.remote.api.FavouritesApiService;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class FavouritesModule {
    /**
     * The one shared instance; the factory classes call the provider methods through it.
     */
    @NotNull
    public static final FavouritesModule INSTANCE = new FavouritesModule();
    public static final int $stable = 0;

    private FavouritesModule() {
    }

    @NotNull
    public final FavouritesApiService providesFavouritesApiService(@NotNull @Default Retrofit retrofit) {
        // The service comes from ResultErrorHandler.createService, given the Retrofit instance,
        // the interface class and two label strings.
        return (FavouritesApiService) ResultErrorHandler.createService(retrofit, "retrofit", FavouritesApiService.class, "create(...)");
    }

    @NotNull
    @Local
    public final FavoritesDataSource providesFavouritesLocalDataSource() {
        return new FavouritesLocalDataSource();
    }

    @NotNull
    @Remote
    public final FavoritesDataSource providesFavouritesRemoteDataSource(@NotNull Context applicationContext, @NotNull FavouritesApiService api) {
        // A null argument fails here with an exception naming the parameter, before any data
        // source is built.
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(api, "api");
        return new FavouritesRemoteDataSource(applicationContext, api);
    }

    /**
     * Singleton scope gives one repository per component, so every consumer shares the same pair
     * of sources.
     */
    @NotNull
    @Singleton
    public final FavouritesRepository providesFavouritesRepository(@NotNull @Local FavoritesDataSource local, @NotNull @Remote FavoritesDataSource remote) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        return new DefaultFavouritesRepository(local, remote);
    }
}
