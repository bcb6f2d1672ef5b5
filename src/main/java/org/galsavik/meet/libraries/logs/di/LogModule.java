/*
 * Builds the log library's objects from one shared instance, with no state of its own. Retrofit
 * yields the LogApiService, which with the context and preferences builds the LogDataSource, which
 * with the context builds the LogRepository. The three factory classes call these methods through
 * INSTANCE, so that build order is what they must follow.
 */
package org.galsavik.meet.libraries.logs.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.logs.data.DefaultLogRepository;
import org.galsavik.meet.libraries.logs.data.LogRepository;
import org.galsavik.meet.libraries.logs.data.api.LogApiService;
import org.galsavik.meet.libraries.logs.data.source.LogDataSource;
import org.galsavik.meet.libraries.logs.data.source.remote.LogRemoteDataSource;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class LogModule {
    public static final int $stable = 0;
    @NotNull
    public static final LogModule INSTANCE = new LogModule();
    
    /**
     * The private constructor leaves INSTANCE as the only object, so every provide method is
     * reached through it.
     */
    private LogModule() {
        super();
    }
    
    @NotNull
    public final LogDataSource provideLogDataSource(@NotNull Context applicationContext,
            @NotNull SharedPreferencesManager preferences, @NotNull LogApiService api) {
        // A remote source is returned as the general LogDataSource type, so the repository built
        // below always gets this remote one.
        return new LogRemoteDataSource(applicationContext, preferences, api);
    }
    
    @NotNull
    public final LogApiService provideLogApi(@NotNull @Default Retrofit retrofit) {
        // Retrofit's create builds an implementation of the interface, and its endpoint paths are
        // resolved against that Retrofit's base URL.
        return retrofit.create(LogApiService.class);
    }
    
    @NotNull
    public final LogRepository provideLogRepository(@NotNull Context applicationContext,
            @NotNull LogDataSource remoteSource) {
        return new DefaultLogRepository(applicationContext, remoteSource);
    }
}
