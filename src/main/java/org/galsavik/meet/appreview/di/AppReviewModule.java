/*
 * Supplies the app-review graph: an AppReviewApiService built by the @Default Retrofit, an @Local
 * source backed by Preferences, an @Remote source using the application context and that service,
 * and a DefaultAppReviewRepository that takes both sources. The factories in this package call
 * each method through INSTANCE.
 */
package org.galsavik.meet.appreview.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appreview.repository.AppReviewRepository;
import org.galsavik.meet.appreview.repository.DefaultAppReviewRepository;
import org.galsavik.meet.appreview.source.AppReviewDataSource;
import org.galsavik.meet.appreview.source.local.AppReviewLocalDataSource;
import org.galsavik.meet.appreview.source.remote.AppReviewRemoteDataSource;
import org.galsavik.meet.appreview.source.remote.service.AppReviewApiService;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class AppReviewModule {
    public static final int $stable = 0;
    /**
     * Sole instance, guarded by the private constructor, through which the factories reach the
     * provider methods.
     */
    @NotNull
    public static final AppReviewModule INSTANCE = new AppReviewModule();

    /**
     * Retrofit.create yields a proxy implementing AppReviewApiService; the Intrinsics checks throw
     * if the Retrofit or the created proxy is null.
     */
    @NotNull
    public final AppReviewApiService provideAppReviewApiService(@Default @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(AppReviewApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (AppReviewApiService) create;
    }

    /**
     * Takes only Preferences, unlike the remote source, which also needs the context.
     */
    @NotNull
    @Local
    public final AppReviewDataSource provideAppReviewLocalDataSource(@NotNull Preferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        return new AppReviewLocalDataSource(preferences);
    }

    @Remote
    @NotNull
    public final AppReviewDataSource provideAppReviewRemoteDataSource(@NotNull Context applicationContext, @NotNull AppReviewApiService api) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(api, "api");
        return new AppReviewRemoteDataSource(applicationContext, api);
    }

    /**
     * The qualifiers, not the parameter order, pick which source fills each slot; a mismatched
     * qualifier would give the repository its sources the wrong way round.
     */
    @NotNull
    public final AppReviewRepository provideAppReviewRepository(@Local @NotNull AppReviewDataSource local, @Remote @NotNull AppReviewDataSource remote) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        return new DefaultAppReviewRepository(local, remote);
    }

    private AppReviewModule() {
    }
}
