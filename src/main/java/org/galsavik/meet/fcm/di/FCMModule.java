package org.galsavik.meet.fcm.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import d.ResultErrorHandler;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.fcm.repository.DefaultFCMRepository;
import org.galsavik.meet.fcm.repository.FCMRepository;
import org.galsavik.meet.fcm.source.FCMApiService;
import org.galsavik.meet.fcm.source.FCMDataSource;
import org.galsavik.meet.fcm.source.FCMRemoteDataSource;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * Stateless module object; all providers go through the single INSTANCE, and the private
 * constructor keeps it the only one.
 */
@StabilityInferred(parameters = 1)
public final class FCMModule {

    public static final int $stable = 0;
    @NotNull
    public static final FCMModule INSTANCE = new FCMModule();

    private FCMModule() {
    }

    @NotNull
    public final FCMApiService provideFCMApiService(@Default @NotNull Retrofit retrofit) {
        // Uses the Retrofit marked @Default, so FCM calls go through that client rather than any
        // other qualified one.
        return (FCMApiService) ResultErrorHandler.createService(retrofit, "retrofit", FCMApiService.class, "create(...)");
    }

    @NotNull
    public final FCMDataSource provideFCMRemoteDataSource(
            @NotNull Context context,
            @NotNull FCMApiService api) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(api, "api");
        // Each call builds a new data source; any sharing depends on how the caller scopes this
        // binding.
        return new FCMRemoteDataSource(context, api);
    }

    @NotNull
    public final FCMRepository provideFCMRepository(
            @NotNull Context context,
            @NotNull FCMDataSource fcmDataSource,
            @NotNull SharedPreferencesManager sharedPreferencesManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fcmDataSource, "fcmDataSource");
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        return new DefaultFCMRepository(context, fcmDataSource, sharedPreferencesManager);
    }
}
