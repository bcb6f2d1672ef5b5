/*
 * Dependency-providing module that builds the breakout-room object graph. The Retrofit service
 * comes from the @Default Retrofit instance, the remote data source wraps that service with the
 * application Context, and the repository is built on the @Remote data source. A @Local data
 * source is also offered, but the repository here takes only the remote one, so the qualifiers
 * decide which implementation each consumer receives.
 */
package org.galsavik.meet.breakoutrooms.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.breakoutrooms.data.repository.BreakoutRoomsRepository;
import org.galsavik.meet.breakoutrooms.data.repository.impl.DefaultBreakoutRoomsRepository;
import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource;
import org.galsavik.meet.breakoutrooms.data.source.local.BreakoutRoomsLocalDataSource;
import org.galsavik.meet.breakoutrooms.data.source.remote.BreakoutRoomsRemoteDataSource;
import org.galsavik.meet.breakoutrooms.data.source.remote.service.BreakoutRoomsService;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class BreakoutRoomsModule {
  /**
   * Single shared instance that the factories call into, since the module holds no state.
   */
  @NotNull
  public static final BreakoutRoomsModule INSTANCE = new BreakoutRoomsModule();
  
  @NotNull
  public final BreakoutRoomsService providesBreakoutRoomApiService(@NotNull @Default Retrofit retrofit) {
    // The Retrofit instance and the string arguments go to a project helper whose returned object
    // is cast to BreakoutRoomsService.
    return (BreakoutRoomsService) ResultErrorHandler.createService(retrofit, "retrofit", BreakoutRoomsService.class, "create(...)");
  }
  
  @NotNull
  @Remote
  public final BreakoutRoomsDataSource providesBreakoutRoomsRemoteDataSource(@NotNull Context applicationContext, @NotNull BreakoutRoomsService breakoutRoomApiService) {
    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
    Intrinsics.checkNotNullParameter(breakoutRoomApiService, "breakoutRoomApiService");
    return new BreakoutRoomsRemoteDataSource(applicationContext, breakoutRoomApiService);
  }
  
  @NotNull
  public final BreakoutRoomsRepository providesBreakoutRoomsRepository(@NotNull @Remote BreakoutRoomsDataSource breakoutRoomsDataSource) {
    Intrinsics.checkNotNullParameter(breakoutRoomsDataSource, "breakoutRoomsDataSource");
    return new DefaultBreakoutRoomsRepository(breakoutRoomsDataSource);
  }
  
  @NotNull
  @Local
  public final BreakoutRoomsDataSource providesLocalBreakoutRoomDataSource() {
    return new BreakoutRoomsLocalDataSource();
  }

  /**
   * Private so that INSTANCE stays the only module object.
   */
  private BreakoutRoomsModule() {}
}
