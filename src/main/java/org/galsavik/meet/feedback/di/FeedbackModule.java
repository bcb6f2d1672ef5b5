/*
 * Holds the provider methods that wire the feedback stack together. A Retrofit-built API service
 * feeds a remote data source, which together with the preferences manager feeds the repository.
 * The module is a singleton reached through INSTANCE, and each method only constructs and returns
 * objects without caching them.
 */
package org.galsavik.meet.feedback.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.feedback.data.repository.DefaultFeedbackRepository;
import org.galsavik.meet.feedback.data.repository.FeedbackRepository;
import org.galsavik.meet.feedback.data.source.FeedbackDataSource;
import org.galsavik.meet.feedback.data.source.remote.FeedbackApiService;
import org.galsavik.meet.feedback.data.source.remote.FeedbackRemoteDataSource;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class FeedbackModule {
    public static final int $stable = 0;
    /**
     * This is the only instance, since the constructor is private, and the provider factories call
     * every method through it.
     */
    @NotNull
    public static final FeedbackModule INSTANCE = new FeedbackModule();

    @NotNull
    public final FeedbackApiService provideFeedbackApiService(
        @NotNull @Default
        Retrofit retrofit
    ) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a dynamic implementation of the annotated interface from the Retrofit
        // instance qualified as Default.
        FeedbackApiService service = retrofit.create(FeedbackApiService.class);
        // Throws at once if create returned null, instead of handing a null service downstream.
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return service;
    }

    @NotNull
    public final FeedbackDataSource provideFeedbackRemoteDataSource(
        @NotNull Context applicationContext,
        @NotNull FeedbackApiService api
    ) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(api, "api");
        // Each call builds a new remote data source from the given context and API.
        return new FeedbackRemoteDataSource(applicationContext, api);
    }

    @NotNull
    public final FeedbackRepository provideFeedbackRepository(
        @NotNull FeedbackDataSource source,
        @NotNull SharedPreferencesManager preferences
    ) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // The repository constructor takes preferences first and source second, the reverse of
        // this method's parameters, so the arguments are swapped here to fit.
        return new DefaultFeedbackRepository(preferences, source);
    }

    private FeedbackModule() {
    }
}
