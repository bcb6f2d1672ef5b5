/*
 * Provider that builds DefaultFCMRepository through its @Inject constructor, a path separate from
 * FCMModule.provideFCMRepository. get() resolves a Context, an FCMDataSource and a
 * SharedPreferencesManager and passes them to newInstance, which calls the constructor directly,
 * so every get() yields a new repository.
 */
package org.galsavik.meet.fcm.repository;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.fcm.source.FCMDataSource;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class DefaultFCMRepository_Factory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<FCMDataSource> fcmDataSourceProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public DefaultFCMRepository_Factory(
            Provider<Context> contextProvider,
            Provider<FCMDataSource> fcmDataSourceProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.contextProvider = contextProvider;
        this.fcmDataSourceProvider = fcmDataSourceProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static DefaultFCMRepository_Factory create(
            Provider<Context> contextProvider,
            Provider<FCMDataSource> fcmDataSourceProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new DefaultFCMRepository_Factory(
                contextProvider, fcmDataSourceProvider, sharedPreferencesManagerProvider);
    }

    /**
     * The result needs no null check because a constructor never returns null; null arguments are
     * rejected inside the constructor itself.
     */
    public static DefaultFCMRepository newInstance(
            Context context,
            FCMDataSource fcmDataSource,
            SharedPreferencesManager sharedPreferencesManager) {
        return new DefaultFCMRepository(context, fcmDataSource, sharedPreferencesManager);
    }

    @Override
    public DefaultFCMRepository get() {
        // Providers are read in constructor order, each once per call.
        return newInstance(
                contextProvider.get(),
                fcmDataSourceProvider.get(),
                sharedPreferencesManagerProvider.get());
    }
}
