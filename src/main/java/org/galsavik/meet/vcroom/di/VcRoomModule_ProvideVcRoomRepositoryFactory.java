package org.galsavik.meet.vcroom.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.vcroom.data.repository.VcRoomRepository;
import org.galsavik.meet.vcroom.data.source.VcRoomDataSource;

/**
 * Adapts VcRoomModule.provideVcRoomRepository to the Provider interface: get takes a data source
 * from its provider, has the module wrap it in a repository and rejects a null result.
 */
public final class VcRoomModule_ProvideVcRoomRepositoryFactory implements Provider {
  private final Provider<VcRoomDataSource> sourceProvider;

  public VcRoomModule_ProvideVcRoomRepositoryFactory(Provider<VcRoomDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public VcRoomRepository get() {
    // Each get resolves the source again and builds a new repository, so two calls give two
    // separate repository objects.
    return provideVcRoomRepository(sourceProvider.get());
  }

  public static VcRoomModule_ProvideVcRoomRepositoryFactory create(
      Provider<VcRoomDataSource> sourceProvider) {
    return new VcRoomModule_ProvideVcRoomRepositoryFactory(sourceProvider);
  }

  /**
   * Usable when the source is already resolved; checkNotNullFromProvides throws on a null
   * repository and otherwise returns it unchanged.
   */
  public static VcRoomRepository provideVcRoomRepository(VcRoomDataSource source) {
    return Preconditions.checkNotNullFromProvides(VcRoomModule.INSTANCE.provideVcRoomRepository(source));
  }
}
