/*
 * Supplies the whiteboard repository by taking a data source from its provider and wrapping it in
 * a DefaultWhiteboardRepository through the module.
 */
package org.galsavik.meet.whiteboard.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.whiteboard.data.repository.WhiteboardRepository;
import org.galsavik.meet.whiteboard.data.source.WhiteboardDataSource;

public final class WhiteboardModule_ProvideWhiteboardRepositoryFactory implements Provider {
    private final Provider<WhiteboardDataSource> sourceProvider;

    public WhiteboardModule_ProvideWhiteboardRepositoryFactory(Provider<WhiteboardDataSource> provider) {
        this.sourceProvider = provider;
    }

    public static WhiteboardModule_ProvideWhiteboardRepositoryFactory create(Provider<WhiteboardDataSource> provider) {
        return new WhiteboardModule_ProvideWhiteboardRepositoryFactory(provider);
    }

    public static WhiteboardRepository provideWhiteboardRepository(WhiteboardDataSource whiteboardDataSource) {
        return Preconditions.checkNotNullFromProvides(WhiteboardModule.INSTANCE.provideWhiteboardRepository(whiteboardDataSource));
    }

    @Override // javax.inject.Provider
    public WhiteboardRepository get() {
        // The source is resolved first, so the data-source factory runs before the repository is
        // built. The module always calls new, so each get call returns a new repository around
        // that source.
        return provideWhiteboardRepository(this.sourceProvider.get());
    }
}
