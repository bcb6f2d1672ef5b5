/*
 * Holds the provider methods that build the live stream chain in three layers. The layers are a
 * Retrofit-made service, a remote data source over that service and the application context, and a
 * repository over the data source. Each provider receives its input as a parameter, so the build
 * order follows from the dependencies.
 */
package org.galsavik.meet.settings.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.settings.data.repository.DefaultLiveStreamRepository;
import org.galsavik.meet.settings.data.repository.LiveStreamRepository;
import org.galsavik.meet.settings.data.source.LiveStreamDataSource;
import org.galsavik.meet.settings.data.source.remote.LiveStreamApiService;
import org.galsavik.meet.settings.data.source.remote.LiveStreamRemoteDataSource;

import retrofit2.Retrofit;

/**
 * Provides the live stream API service, data source and repository.
 */
@StabilityInferred(parameters = 1)
public final class LiveStreamModule {
    public static final int $stable = 0;
    /**
     * The shared instance through which the factories call these methods; the private constructor
     * keeps it the only one.
     */
    @NotNull
    public static final LiveStreamModule INSTANCE = new LiveStreamModule();

    private LiveStreamModule() {
    }

    @NotNull
    public final LiveStreamApiService provideLiveStreamApiService(@Default @NotNull Retrofit retrofit) {
        Object create = retrofit.create(LiveStreamApiService.class);
        return (LiveStreamApiService) create;
    }

    /**
     * Returned as the interface type, so consumers see only LiveStreamDataSource.
     */
    @NotNull
    public final LiveStreamDataSource provideLiveStreamRemoteDataSource(@NotNull Context applicationContext, @NotNull LiveStreamApiService apiService) {
        return new LiveStreamRemoteDataSource(applicationContext, apiService);
    }

    @NotNull
    public final LiveStreamRepository provideLiveStreamRepository(@NotNull LiveStreamDataSource source) {
        return new DefaultLiveStreamRepository(source);
    }
}
