/*
 * Dagger factory for the remote data source. Both dependencies are held as providers and are
 * resolved only when get() runs. They are then handed to
 * LiveStreamModule.provideLiveStreamRemoteDataSource, which wraps the new object in a non-null
 * check.
 */
package org.galsavik.meet.settings.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.settings.data.source.LiveStreamDataSource;
import org.galsavik.meet.settings.data.source.remote.LiveStreamApiService;

import dagger.internal.Preconditions;

public final class LiveStreamModule_ProvideLiveStreamRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<LiveStreamApiService> apiServiceProvider;

    /**
     * The context comes first and the service second, matching the module method's parameter
     * order.
     */
    public LiveStreamModule_ProvideLiveStreamRemoteDataSourceFactory(Provider<Context> contextProvider, Provider<LiveStreamApiService> serviceProvider) {
        this.applicationContextProvider = contextProvider;
        this.apiServiceProvider = serviceProvider;
    }

    public static LiveStreamModule_ProvideLiveStreamRemoteDataSourceFactory create(Provider<Context> contextProvider, Provider<LiveStreamApiService> serviceProvider) {
        return new LiveStreamModule_ProvideLiveStreamRemoteDataSourceFactory(contextProvider, serviceProvider);
    }

    /**
     * Static entry point that can be used without a factory instance. A null result from the
     * module makes checkNotNullFromProvides throw.
     */
    public static LiveStreamDataSource provideLiveStreamRemoteDataSource(Context context, LiveStreamApiService liveStreamApiService) {
        return Preconditions.checkNotNullFromProvides(LiveStreamModule.INSTANCE.provideLiveStreamRemoteDataSource(context, liveStreamApiService));
    }

    /**
     * Each call resolves the context, then the service, and builds a new
     * LiveStreamRemoteDataSource. Any reuse must come from scoping outside this class.
     */
    @Override
    public LiveStreamDataSource get() {
        return provideLiveStreamRemoteDataSource(this.applicationContextProvider.get(), this.apiServiceProvider.get());
    }
}
