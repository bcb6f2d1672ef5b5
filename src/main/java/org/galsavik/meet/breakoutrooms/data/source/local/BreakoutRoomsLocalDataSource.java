/*
 * Local breakout-room data source that meets the data-source contract with no fields or storage of
 * its own. Both getResult forms, the capability check and the two error parsers pass this instance
 * to the shared bridges in BreakoutRoomsDataSource. Its connectivity and error handling therefore
 * come entirely from the RemoteDataSource defaults.
 */
package org.galsavik.meet.breakoutrooms.data.source.local;

import android.content.Context;
import android.net.NetworkCapabilities;

import androidx.annotation.RequiresApi;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource;
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.data.source.remote.NetworkError;

import retrofit2.HttpException;

@StabilityInferred(parameters = 1)
public final class BreakoutRoomsLocalDataSource implements BreakoutRoomsDataSource {
  @Override
  @Nullable
  public <T> Object getResult(@NotNull Context context, @NotNull Function1<? super Continuation<? super T>, ? extends Object> call,
      @NotNull Continuation<? super Result<? extends T>> continuation) {
    return BreakoutRoomsDataSource.DefaultImpls.getResult(this, context, call, continuation);
  }

  @Override
  @RequiresApi(23)
  public boolean isNetworkCapabilitiesValid(@NotNull NetworkCapabilities capabilities) {
    return BreakoutRoomsDataSource.DefaultImpls.isNetworkCapabilitiesValid(this, capabilities);
  }

  /**
   * 
   * An operation is not implemented: Not yet implemented
   */
  @Override
  public Object leaveBreakoutRoom(@NotNull String historyId, @NotNull String breakoutRoomId, @NotNull String userId, @NotNull String meetingId, @NotNull String callerName, @NotNull String deviceType, @NotNull Continuation<? super Result<LeaveBreakOutRoomResponse>> $completion) {
    throw new NotImplementedError("An operation is not implemented: Not yet implemented");
  }

  @Override
  @NotNull
  public NetworkError parseHttpError(@NotNull Context context, @NotNull HttpException e) {
    return BreakoutRoomsDataSource.DefaultImpls.parseHttpError(this, context, e);
  }

  @Override
  @NotNull
  public NetworkError parseNetworkError(@NotNull Context context, @NotNull Throwable e) {
    return BreakoutRoomsDataSource.DefaultImpls.parseNetworkError(this, context, e);
  }

  @Override
  @Nullable
  public <NetworkModel, DomainModel> Object getResult(@NotNull Context context, @NotNull Function1<? super Continuation<? super NetworkModel>, ? extends Object> call,
      @NotNull Function1<? super NetworkModel, ? extends DomainModel> mapper, @NotNull Continuation<? super Result<? extends DomainModel>> continuation) {
    return BreakoutRoomsDataSource.DefaultImpls.getResult(this, context, call, mapper, continuation);
  }
}
