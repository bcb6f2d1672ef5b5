/*
 * Supplies the webinar stack for dependency injection as a chain: a Retrofit qualified as @Default
 * builds the WebinarApiService, that service plus the application Context builds the remote
 * WebinarDataSource, and that data source backs a DefaultWebinarRepository. The module keeps no
 * state and exists as one shared instance, so its factory classes call it through INSTANCE instead
 * of holding a module reference.
 */
package org.galsavik.meet.webinar.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;


import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.webinar.data.repository.DefaultWebinarRepository;
import org.galsavik.meet.webinar.data.repository.WebinarRepository;
import org.galsavik.meet.webinar.data.source.WebinarDataSource;
import org.galsavik.meet.webinar.data.source.remote.WebinarApiService;
import org.galsavik.meet.webinar.data.source.remote.WebinarRemoteDataSource;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class WebinarModule {
    public static final int $stable = 0;

    @NotNull
    public static final WebinarModule INSTANCE = new WebinarModule();

    private WebinarModule() {
    }

    @NotNull
    public final WebinarApiService provideWebinarApiService(@Default @NotNull Retrofit retrofit) {
        // Retrofit.create returns a dynamic proxy that maps the interface's annotated methods to
        // HTTP calls.
        return retrofit.create(WebinarApiService.class);
    }

    @NotNull
    public final WebinarDataSource provideWebinarRemoteDataSource(@NotNull Context applicationContext, @NotNull WebinarApiService apiService) {
        return new WebinarRemoteDataSource(applicationContext, apiService);
    }

    @NotNull
    public final WebinarRepository provideWebinarRepository(@NotNull WebinarDataSource source) {
        return new DefaultWebinarRepository(source);
    }
}
