/*
 * Dagger factory for RoomDetailsApiService. It takes a Retrofit from its provider and passes it to
 * RoomDetailsModule.INSTANCE. It holds no instance, so each get() yields a new proxy.
 */
package org.galsavik.meet.profile.di;

import javax.inject.Provider;

import org.galsavik.meet.profile.source.RoomDetailsApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDetailsModule_ProvideRoomDetailsApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public RoomDetailsModule_ProvideRoomDetailsApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomDetailsApiService get() {
    return provideRoomDetailsApiService(retrofitProvider.get());
  }

  public static RoomDetailsModule_ProvideRoomDetailsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RoomDetailsModule_ProvideRoomDetailsApiServiceFactory(retrofitProvider);
  }

  public static RoomDetailsApiService provideRoomDetailsApiService(Retrofit retrofit) {
    // A null result from the module throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(RoomDetailsModule.INSTANCE.provideRoomDetailsApiService(retrofit));
  }
}
