/*
 * Dagger provider for the @Local AppConfigDataSource: get() reads the context,
 * SharedPreferencesManager and AgoraBandwidthConfigReader from their providers and passes them to
 * AppConfigModule.provideAppConfigLocalDataSource, which constructs an AppConfigLocalDataSource.
 */
package org.galsavik.meet.appconfig.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.appconfig.data.source.AppConfigDataSource;
import org.galsavik.meet.libraries.agora.AgoraBandwidthConfigReader;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideAppConfigLocalDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<AgoraBandwidthConfigReader> agoraBandwidthConfigReaderProvider;
    private final Provider<SharedPreferencesManager> preferencesProvider;

    /**
     * Arguments come in module order (context, preferences, reader) while the fields are declared
     * in another order; assignment is by name, so the declaration order has no effect.
     */
    public AppConfigModule_ProvideAppConfigLocalDataSourceFactory(Provider<Context> provider, Provider<SharedPreferencesManager> provider2, Provider<AgoraBandwidthConfigReader> provider3) {
        this.applicationContextProvider = provider;
        this.preferencesProvider = provider2;
        this.agoraBandwidthConfigReaderProvider = provider3;
    }

    public static AppConfigModule_ProvideAppConfigLocalDataSourceFactory create(Provider<Context> provider, Provider<SharedPreferencesManager> provider2, Provider<AgoraBandwidthConfigReader> provider3) {
        return new AppConfigModule_ProvideAppConfigLocalDataSourceFactory(provider, provider2, provider3);
    }

    /**
     * Static path for callers that already hold the dependencies; throws a NullPointerException if
     * the module yields null.
     */
    public static AppConfigDataSource provideAppConfigLocalDataSource(Context context, SharedPreferencesManager preferences, AgoraBandwidthConfigReader agoraBandwidthConfigReader) {
        return Preconditions.checkNotNullFromProvides(AppConfigModule.INSTANCE.provideAppConfigLocalDataSource(context, preferences, agoraBandwidthConfigReader));
    }

    /**
     * Each call builds a fresh AppConfigLocalDataSource; this class keeps no instance.
     */
    @Override
    public AppConfigDataSource get() {
        return provideAppConfigLocalDataSource(this.applicationContextProvider.get(), this.preferencesProvider.get(), this.agoraBandwidthConfigReaderProvider.get());
    }
}
