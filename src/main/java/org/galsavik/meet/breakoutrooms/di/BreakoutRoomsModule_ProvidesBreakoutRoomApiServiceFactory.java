/*
 * Factory that produces BreakoutRoomsService instances by resolving Retrofit from its provider and
 * calling the module's provides method.
 */
package org.galsavik.meet.breakoutrooms.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.breakoutrooms.data.source.remote.service.BreakoutRoomsService;

import retrofit2.Retrofit;

public final class BreakoutRoomsModule_ProvidesBreakoutRoomApiServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;
  
  public BreakoutRoomsModule_ProvidesBreakoutRoomApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }
  
  public static BreakoutRoomsModule_ProvidesBreakoutRoomApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BreakoutRoomsModule_ProvidesBreakoutRoomApiServiceFactory(retrofitProvider);
  }
  
  public static BreakoutRoomsService providesBreakoutRoomApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null service.
    return Preconditions.checkNotNullFromProvides(BreakoutRoomsModule.INSTANCE.providesBreakoutRoomApiService(retrofit));
  }
  
  @Override
  public BreakoutRoomsService get() {
    // Resolves Retrofit on each call and builds a fresh service, because this factory keeps no
    // cache.
    return providesBreakoutRoomApiService(retrofitProvider.get());
  }
}
