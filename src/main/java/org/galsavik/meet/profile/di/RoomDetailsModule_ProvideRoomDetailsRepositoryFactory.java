/*
 * Dagger factory for RoomDetailsRepository. It resolves the data source from its provider and
 * passes it to RoomDetailsModule.INSTANCE.provideRoomDetailsRepository, so each get() builds a new
 * DefaultRoomDetailsRepository.
 */
package org.galsavik.meet.profile.di;

import javax.inject.Provider;

import org.galsavik.meet.profile.repository.RoomDetailsRepository;
import org.galsavik.meet.profile.source.RoomDetailsDataSource;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDetailsModule_ProvideRoomDetailsRepositoryFactory implements Provider {
  private final Provider<RoomDetailsDataSource> sourceProvider;

  public RoomDetailsModule_ProvideRoomDetailsRepositoryFactory(
      Provider<RoomDetailsDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RoomDetailsRepository get() {
    // The source is fetched on every call, so whether repositories share one depends on how that
    // provider is set up.
    return provideRoomDetailsRepository(sourceProvider.get());
  }

  public static RoomDetailsModule_ProvideRoomDetailsRepositoryFactory create(
      Provider<RoomDetailsDataSource> sourceProvider) {
    return new RoomDetailsModule_ProvideRoomDetailsRepositoryFactory(sourceProvider);
  }

  public static RoomDetailsRepository provideRoomDetailsRepository(RoomDetailsDataSource source) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(RoomDetailsModule.INSTANCE.provideRoomDetailsRepository(source));
  }
}
