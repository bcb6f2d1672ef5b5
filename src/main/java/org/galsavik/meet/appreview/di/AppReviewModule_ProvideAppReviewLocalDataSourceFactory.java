/*
 * Dagger provider for the @Local AppReviewDataSource, passing the Preferences from its provider to
 * AppReviewModule.provideAppReviewLocalDataSource.
 */
package org.galsavik.meet.appreview.di;

import javax.inject.Provider;

import org.galsavik.meet.appreview.source.AppReviewDataSource;
import org.galsavik.meet.libraries.preferences.Preferences;

import dagger.internal.Preconditions;

public final class AppReviewModule_ProvideAppReviewLocalDataSourceFactory implements Provider {
    private final Provider<Preferences> preferencesProvider;

    public AppReviewModule_ProvideAppReviewLocalDataSourceFactory(Provider<Preferences> provider) {
        this.preferencesProvider = provider;
    }

    public static AppReviewModule_ProvideAppReviewLocalDataSourceFactory create(Provider<Preferences> provider) {
        return new AppReviewModule_ProvideAppReviewLocalDataSourceFactory(provider);
    }

    /**
     * Usable without a provider; throws a NullPointerException if the module returns null.
     */
    public static AppReviewDataSource provideAppReviewLocalDataSource(Preferences preferences) {
        return Preconditions.checkNotNullFromProvides(AppReviewModule.INSTANCE.provideAppReviewLocalDataSource(preferences));
    }

    /**
     * Reads Preferences afresh and constructs a new AppReviewLocalDataSource on every call; this
     * class holds no instance.
     */
    @Override
    public AppReviewDataSource get() {
        return provideAppReviewLocalDataSource(this.preferencesProvider.get());
    }
}
