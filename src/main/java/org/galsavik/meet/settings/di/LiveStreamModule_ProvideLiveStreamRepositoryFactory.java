/*
 * Dagger factory for the repository. In get() it resolves the data source provider and passes the
 * result to LiveStreamModule.provideLiveStreamRepository, which returns a new
 * DefaultLiveStreamRepository.
 */
package org.galsavik.meet.settings.di;

import javax.inject.Provider;

import org.galsavik.meet.settings.data.repository.LiveStreamRepository;
import org.galsavik.meet.settings.data.source.LiveStreamDataSource;

import dagger.internal.Preconditions;

public final class LiveStreamModule_ProvideLiveStreamRepositoryFactory implements Provider {
    private final Provider<LiveStreamDataSource> sourceProvider;

    public LiveStreamModule_ProvideLiveStreamRepositoryFactory(Provider<LiveStreamDataSource> provider) {
        this.sourceProvider = provider;
    }

    public static LiveStreamModule_ProvideLiveStreamRepositoryFactory create(Provider<LiveStreamDataSource> provider) {
        return new LiveStreamModule_ProvideLiveStreamRepositoryFactory(provider);
    }

    /**
     * Static entry point that can be used without a factory instance. checkNotNullFromProvides
     * throws if the module returns null.
     */
    public static LiveStreamRepository provideLiveStreamRepository(LiveStreamDataSource liveStreamDataSource) {
        return Preconditions.checkNotNullFromProvides(LiveStreamModule.INSTANCE.provideLiveStreamRepository(liveStreamDataSource));
    }

    /**
     * The data source is fetched from the provider on every call, so this class itself never
     * caches a repository.
     */
    @Override
    public LiveStreamRepository get() {
        return provideLiveStreamRepository(this.sourceProvider.get());
    }
}
