/*
 * Factory that builds the breakout-room repository from a data-source provider, delegating
 * construction to the module and rejecting a null result.
 */
package org.galsavik.meet.breakoutrooms.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.breakoutrooms.data.repository.BreakoutRoomsRepository;
import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource;

public final class BreakoutRoomsModule_ProvidesBreakoutRoomsRepositoryFactory implements Provider {
  private final Provider<BreakoutRoomsDataSource> breakoutRoomsDataSourceProvider;
  
  public BreakoutRoomsModule_ProvidesBreakoutRoomsRepositoryFactory(
      Provider<BreakoutRoomsDataSource> breakoutRoomsDataSourceProvider) {
    this.breakoutRoomsDataSourceProvider = breakoutRoomsDataSourceProvider;
  }
  
  public static BreakoutRoomsModule_ProvidesBreakoutRoomsRepositoryFactory create(
      Provider<BreakoutRoomsDataSource> breakoutRoomsDataSourceProvider) {
    return new BreakoutRoomsModule_ProvidesBreakoutRoomsRepositoryFactory(breakoutRoomsDataSourceProvider);
  }
  
  public static BreakoutRoomsRepository providesBreakoutRoomsRepository(
      BreakoutRoomsDataSource breakoutRoomsDataSource) {
    return Preconditions.checkNotNullFromProvides(BreakoutRoomsModule.INSTANCE.providesBreakoutRoomsRepository(breakoutRoomsDataSource));
  }
  
  @Override
  public BreakoutRoomsRepository get() {
    // Each get resolves the data source and wraps it in a new DefaultBreakoutRoomsRepository, with
    // no caching in this factory.
    return providesBreakoutRoomsRepository(breakoutRoomsDataSourceProvider.get());
  }
}
