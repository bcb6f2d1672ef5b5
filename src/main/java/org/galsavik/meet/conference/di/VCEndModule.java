/*
 * Provides the VC API service, remote data source and repository as a chain. Retrofit yields a
 * VCApiService; that plus a Context yields a VCRemoteDataSource; the data source yields a
 * DefaultVCRepository. The module is a singleton reached through INSTANCE, so its factories take
 * no module argument.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.data.VCDataSource;
import org.galsavik.meet.conference.data.remote.VCApiService;
import org.galsavik.meet.conference.data.remote.VCRemoteDataSource;
import org.galsavik.meet.conference.repository.DefaultVCRepository;
import org.galsavik.meet.conference.repository.VCRepository;
import org.galsavik.meet.network.di.qualifier.Default;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class VCEndModule {
    public static final int $stable = 0;

    @NotNull
    public static final VCEndModule INSTANCE = new VCEndModule();

    /**
     * The private constructor leaves INSTANCE as the only module object.
     */
    private VCEndModule() {
    }

    @NotNull
    public final VCApiService provideVCEndApiService(@Default @NotNull Retrofit retrofit) {
        // The ResultErrorHandler result is cast to VCApiService, so any other type fails here with
        // a ClassCastException.
        return (VCApiService) ResultErrorHandler.create(retrofit, "retrofit", VCApiService.class, "create(...)");
    }

    @NotNull
    public final VCDataSource provideVCEndRemoteDataSource(
            @NotNull Context context,
            @NotNull VCApiService api) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(api, "api");
        return new VCRemoteDataSource(context, api);

    }


    @NotNull
    public final VCRepository provideVCEndRepository(
            @NotNull VCDataSource fcmDataSource) {
        Intrinsics.checkNotNullParameter(fcmDataSource, "fcmDataSource");
        return new DefaultVCRepository(fcmDataSource);
    }

}
