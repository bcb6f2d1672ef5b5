/*
 * Factory for the @Remote breakout-room data source. On each request it takes the application
 * Context and the Retrofit service from their providers and passes them to the module, which
 * constructs a BreakoutRoomsRemoteDataSource. The static create and provides methods allow
 * building the factory, or calling the module with already-resolved values, without an instance.
 */
package org.galsavik.meet.breakoutrooms.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource;
import org.galsavik.meet.breakoutrooms.data.source.remote.service.BreakoutRoomsService;

public final class BreakoutRoomsModule_ProvidesBreakoutRoomsRemoteDataSourceFactory implements Provider {
  private final Provider<Context> applicationContextProvider;
  
  private final Provider<BreakoutRoomsService> breakoutRoomApiServiceProvider;
  
  public BreakoutRoomsModule_ProvidesBreakoutRoomsRemoteDataSourceFactory(
      Provider<Context> applicationContextProvider,
      Provider<BreakoutRoomsService> breakoutRoomApiServiceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.breakoutRoomApiServiceProvider = breakoutRoomApiServiceProvider;
  }
  
  public static BreakoutRoomsModule_ProvidesBreakoutRoomsRemoteDataSourceFactory create(
      Provider<Context> applicationContextProvider,
      Provider<BreakoutRoomsService> breakoutRoomApiServiceProvider) {
    return new BreakoutRoomsModule_ProvidesBreakoutRoomsRemoteDataSourceFactory(applicationContextProvider, breakoutRoomApiServiceProvider);
  }
  
  public static BreakoutRoomsDataSource providesBreakoutRoomsRemoteDataSource(Context applicationContext,
      BreakoutRoomsService breakoutRoomApiService) {
    // Throws if the module returns null, and callers see only the BreakoutRoomsDataSource
    // interface type.
    return Preconditions.checkNotNullFromProvides(BreakoutRoomsModule.INSTANCE.providesBreakoutRoomsRemoteDataSource(applicationContext, breakoutRoomApiService));
  }
  
  @Override
  public BreakoutRoomsDataSource get() {
    // Both providers are resolved on every get, Context first, so a new data source is built each
    // time.
    return providesBreakoutRoomsRemoteDataSource(applicationContextProvider.get(), breakoutRoomApiServiceProvider.get());
  }
}
