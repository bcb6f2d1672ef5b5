/*
 * Dagger provider for the @Remote AppConfigDataSource, combining the application context with the
 * AppConfigApiService from its own provider to build an AppConfigRemoteDataSource.
 */
package org.galsavik.meet.appconfig.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.appconfig.data.source.AppConfigDataSource;
import org.galsavik.meet.appconfig.data.source.remote.service.AppConfigApiService;

import dagger.internal.Preconditions;

public final class AppConfigModule_ProvideAppConfigRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<AppConfigApiService> apiProvider;

    /**
     * The first provider supplies the context and the second the API service, the same order the
     * module method expects.
     */
    public AppConfigModule_ProvideAppConfigRemoteDataSourceFactory(Provider<Context> provider, Provider<AppConfigApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiProvider = provider2;
    }

    public static AppConfigModule_ProvideAppConfigRemoteDataSourceFactory create(Provider<Context> provider, Provider<AppConfigApiService> provider2) {
        return new AppConfigModule_ProvideAppConfigRemoteDataSourceFactory(provider, provider2);
    }

    public static AppConfigDataSource provideAppConfigRemoteDataSource(Context context, AppConfigApiService appConfigApiService) {
        return Preconditions.checkNotNullFromProvides(AppConfigModule.INSTANCE.provideAppConfigRemoteDataSource(context, appConfigApiService));
    }

    /**
     * Calls both providers on every get(), so a new remote source, and possibly a new API proxy,
     * results each time; null from the module throws.
     */
    @Override
    public AppConfigDataSource get() {
        return provideAppConfigRemoteDataSource(this.applicationContextProvider.get(), this.apiProvider.get());
    }
}
