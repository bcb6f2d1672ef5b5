/*
 * Builds the whiteboard data stack in three steps: a Retrofit client for the API interface, then a
 * remote data source that wraps that client together with the application Context, then a
 * repository that wraps the source. The factory classes call these methods through the single
 * INSTANCE and feed each result into the next. Asking for the repository therefore runs the whole
 * chain.
 */
package org.galsavik.meet.whiteboard.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.whiteboard.data.repository.DefaultWhiteboardRepository;
import org.galsavik.meet.whiteboard.data.repository.WhiteboardRepository;
import org.galsavik.meet.whiteboard.data.source.WhiteboardDataSource;
import org.galsavik.meet.whiteboard.data.source.remote.WhiteboardApiService;
import org.galsavik.meet.whiteboard.data.source.remote.WhiteboardRemoteDataSource;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class WhiteboardModule {
    public static final int $stable = 0;

    @NotNull
    public static final WhiteboardModule INSTANCE = new WhiteboardModule();

    /**
     * Private so INSTANCE is the only object of this class; the provider methods hold no state, so
     * one shared instance is enough.
     */
    private WhiteboardModule() {
    }

    @NotNull
    public final WhiteboardApiService provideWhiteboardApiService(@NotNull @Default Retrofit retrofit) {
        return retrofit.create(WhiteboardApiService.class);
    }

    @NotNull
    public final WhiteboardDataSource provideWhiteboardRemoteDataSource(@NotNull Context applicationContext, @NotNull WhiteboardApiService api) {
        // Every call creates a new remote data source; this method keeps no instance.
        return new WhiteboardRemoteDataSource(applicationContext, api);
    }

    @NotNull
    public final WhiteboardRepository provideWhiteboardRepository(@NotNull WhiteboardDataSource source) {
        return new DefaultWhiteboardRepository(source);
    }
}
