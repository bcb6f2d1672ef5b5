/*
 * Dagger factory for RoomDetailsDataSource. It resolves a Context and a RoomDetailsApiService from
 * its two providers and passes them to
 * RoomDetailsModule.INSTANCE.provideRoomDetailsRemoteDataSource. Each get() builds a new
 * RoomDetailsRemoteDataSource.
 */
package org.galsavik.meet.profile.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.profile.source.RoomDetailsApiService;
import org.galsavik.meet.profile.source.RoomDetailsDataSource;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomDetailsModule_ProvideRoomDetailsRemoteDataSourceFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<RoomDetailsApiService> apiProvider;

  public RoomDetailsModule_ProvideRoomDetailsRemoteDataSourceFactory(
      Provider<Context> contextProvider, Provider<RoomDetailsApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RoomDetailsDataSource get() {
    // The context comes first and the API second, matching the module method, and both are
    // resolved again on each call.
    return provideRoomDetailsRemoteDataSource(contextProvider.get(), apiProvider.get());
  }

  public static RoomDetailsModule_ProvideRoomDetailsRemoteDataSourceFactory create(
      Provider<Context> contextProvider, Provider<RoomDetailsApiService> apiProvider) {
    return new RoomDetailsModule_ProvideRoomDetailsRemoteDataSourceFactory(contextProvider, apiProvider);
  }

  public static RoomDetailsDataSource provideRoomDetailsRemoteDataSource(Context context,
      RoomDetailsApiService api) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RoomDetailsModule.INSTANCE.provideRoomDetailsRemoteDataSource(context, api));
  }
}
