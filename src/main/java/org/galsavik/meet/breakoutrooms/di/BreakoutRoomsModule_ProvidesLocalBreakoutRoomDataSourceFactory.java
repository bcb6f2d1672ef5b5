/*
 * Dependency-free factory for the @Local data source, exposed as one shared factory object because
 * it needs no providers. Each get still asks the module for a new BreakoutRoomsLocalDataSource.
 */
package org.galsavik.meet.breakoutrooms.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource;

public final class BreakoutRoomsModule_ProvidesLocalBreakoutRoomDataSourceFactory implements Provider {
  public static BreakoutRoomsModule_ProvidesLocalBreakoutRoomDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  public static BreakoutRoomsDataSource providesLocalBreakoutRoomDataSource() {
    return Preconditions.checkNotNullFromProvides(BreakoutRoomsModule.INSTANCE.providesLocalBreakoutRoomDataSource());
  }
  
  @Override
  public BreakoutRoomsDataSource get() {
    return providesLocalBreakoutRoomDataSource();
  }
  
  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE, relying
   * on class initialization for thread safety.
   */
  public static final class InstanceHolder {
    private static final BreakoutRoomsModule_ProvidesLocalBreakoutRoomDataSourceFactory INSTANCE = new BreakoutRoomsModule_ProvidesLocalBreakoutRoomDataSourceFactory();

    private InstanceHolder() {}
  }
}
