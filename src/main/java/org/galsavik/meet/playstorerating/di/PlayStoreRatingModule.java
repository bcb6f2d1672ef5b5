/*
 * Supplies the two play store review objects from a stateless singleton module: a ReviewManager
 * built from a context, and a PlayStoreReviewManager that wraps that review manager together with
 * a context and an activity. The generated factories call these methods through INSTANCE.
 */
package org.galsavik.meet.playstorerating.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.playstorerating.data.PlayStoreReviewManager;
import org.galsavik.meet.playstorerating.data.WrapperPlayStoreManager;

/** Provides the objects needed for play store ratings. */
@StabilityInferred(parameters = 1)
public final class PlayStoreRatingModule {

    @NotNull
    public static final PlayStoreRatingModule INSTANCE = new PlayStoreRatingModule();

    /**
     * Private, so INSTANCE stays the only module object.
     */
    private PlayStoreRatingModule() {}

    /**
     * providePlayStoreInstance will return the ReviewManager object which is required for
     * play store reviews.
     */
    @NotNull
    public final ReviewManager providePlayStoreInstance(@NotNull Context applicationContext) {
        // Prefers the application-wide context; if that is null, the given context is used
        // instead, so create() always receives a non-null value.
        Context destinationContext = applicationContext.getApplicationContext();
        if (destinationContext == null) {
            destinationContext = applicationContext;
        }
        return ReviewManagerFactory.create(destinationContext);
    }

    /** Provide the instance of the PlayStoreInApp Manager. */
    @NotNull
    public final PlayStoreReviewManager providePlayStoreManager(
            @NotNull Context applicationContext, @NotNull ReviewManager reviewManager,
            @NotNull AppCompatActivity activity) {
        // Returned as the interface type, so injection targets depend on PlayStoreReviewManager
        // rather than on the wrapper class.
        return new WrapperPlayStoreManager(applicationContext, reviewManager, activity);
    }
}
