/*
 * Provider for FCMRepository that goes through FCMModule.provideFCMRepository. get() resolves a
 * Context, an FCMDataSource and a SharedPreferencesManager, and the static provideFCMRepository
 * passes them to the module singleton. That singleton returns a new DefaultFCMRepository, and
 * Preconditions.checkNotNullFromProvides then throws if the result is null.
 */
package org.galsavik.meet.fcm.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.fcm.repository.FCMRepository;
import org.galsavik.meet.fcm.source.FCMDataSource;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import dagger.internal.Preconditions;

public final class FCMModule_ProvideFCMRepositoryFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<FCMDataSource> fcmDataSourceProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public FCMModule_ProvideFCMRepositoryFactory(
            Provider<Context> contextProvider,
            Provider<FCMDataSource> fcmDataSourceProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.contextProvider = contextProvider;
        this.fcmDataSourceProvider = fcmDataSourceProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static FCMModule_ProvideFCMRepositoryFactory create(
            Provider<Context> contextProvider,
            Provider<FCMDataSource> fcmDataSourceProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new FCMModule_ProvideFCMRepositoryFactory(
                contextProvider, fcmDataSourceProvider, sharedPreferencesManagerProvider);
    }

    /**
     * Static path for callers that already hold the three dependencies; null arguments are
     * rejected inside the module method, not here.
     */
    public static FCMRepository provideFCMRepository(
            Context context,
            FCMDataSource fcmDataSource,
            SharedPreferencesManager sharedPreferencesManager) {
        return Preconditions.checkNotNullFromProvides(FCMModule.INSTANCE.provideFCMRepository(
                context, fcmDataSource, sharedPreferencesManager));
    }

    @Override
    public FCMRepository get() {
        // Arguments follow the module method's order (context, data source, preferences manager),
        // and each provider is called once per get().
        return provideFCMRepository(
                contextProvider.get(),
                fcmDataSourceProvider.get(),
                sharedPreferencesManagerProvider.get());
    }
}
