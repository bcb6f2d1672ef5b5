/*
 * Generated provider for SocketRepository. It resolves the SocketDataSource provider and wraps the
 * result through SocketCallModule.provideSocketRepository, with a non-null check.
 */
package org.galsavik.meet.socket.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.socket.data.repository.SocketRepository;
import org.galsavik.meet.socket.data.source.SocketDataSource;

public final class SocketCallModule_ProvideSocketRepositoryFactory implements Provider {
    private final Provider<SocketDataSource> sourceProvider;

    public SocketCallModule_ProvideSocketRepositoryFactory(Provider<SocketDataSource> provider) {
        this.sourceProvider = provider;
    }

    @Override
    public SocketRepository get() {
        // Each call resolves the source provider again. Since that binding is unscoped, two
        // repositories obtained from this factory wrap different data source objects.
        return provideSocketRepository(this.sourceProvider.get());
    }

    public static SocketCallModule_ProvideSocketRepositoryFactory create(Provider<SocketDataSource> provider) {
        return new SocketCallModule_ProvideSocketRepositoryFactory(provider);
    }

    public static SocketRepository provideSocketRepository(SocketDataSource socketDataSource) {
        // NullPointerException is thrown if the module returns null.
        return Preconditions.checkNotNullFromProvides(SocketCallModule.INSTANCE.provideSocketRepository(socketDataSource));
    }
}
