/*
 * Wraps the VCDataSource from its provider in a repository through
 * VCEndModule.INSTANCE.provideVCEndRepository, which builds a DefaultVCRepository after rejecting
 * a null source. The factory stores only the provider, resolves it on each get() and keeps no
 * repository between calls.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.VCDataSource;
import org.galsavik.meet.conference.repository.VCRepository;

public final class VCEndModule_ProvideVCEndRepositoryFactory implements Provider {
    private final Provider<VCDataSource> fcmDataSourceProvider;

    public VCEndModule_ProvideVCEndRepositoryFactory(Provider<VCDataSource> fcmDataSourceProvider) {
        this.fcmDataSourceProvider = fcmDataSourceProvider;
    }

    public static VCEndModule_ProvideVCEndRepositoryFactory create(
            Provider<VCDataSource> fcmDataSourceProvider) {
        return new VCEndModule_ProvideVCEndRepositoryFactory(fcmDataSourceProvider);
    }

    /**
     * Every repository returned has first been passed to Preconditions.checkNotNullFromProvides;
     * keep that on any new return path.
     */
    public static VCRepository provideVCEndRepository(VCDataSource fcmDataSource) {
        return Preconditions.checkNotNullFromProvides(VCEndModule.INSTANCE.provideVCEndRepository(fcmDataSource));
    }

    @Override
    public VCRepository get() {
        // Each call builds a new DefaultVCRepository, so sharing one instance must be arranged by
        // whatever wraps this provider.
        return provideVCEndRepository(fcmDataSourceProvider.get());
    }
}
