/*
 * Repository that hands breakout-room leave requests straight to one injected data source. It adds
 * no caching, mapping or error handling of its own, and both the result and any suspension come
 * back unchanged from that source.
 */
package org.galsavik.meet.breakoutrooms.data.repository.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.breakoutrooms.data.repository.BreakoutRoomsRepository;
import org.galsavik.meet.breakoutrooms.data.source.BreakoutRoomsDataSource;
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse;
import org.galsavik.meet.network.data.Result;

@StabilityInferred(parameters = 0)
public final class DefaultBreakoutRoomsRepository implements BreakoutRoomsRepository {
  @NotNull
  private final BreakoutRoomsDataSource remote;
  
  public DefaultBreakoutRoomsRepository(@NotNull BreakoutRoomsDataSource breakoutRoomsDataSource) {
    // A null source is rejected at construction, and the exception message names the argument
    // "remote" rather than the Java parameter name.
    Intrinsics.checkNotNullParameter(breakoutRoomsDataSource, "remote");
    this.remote = breakoutRoomsDataSource;
  }
  
  @Override
  public Object leaveBreakoutRoom(@NotNull String historyId, @NotNull String breakoutRoomId, @NotNull String userId, @NotNull String meetingId, @NotNull String callerName, @NotNull String deviceType, @NotNull Continuation<? super Result<LeaveBreakOutRoomResponse>> $completion) {
    // Returns whatever the source returns, including the coroutine suspension marker, so the
    // source is what resumes the caller's continuation.
    return remote.leaveBreakoutRoom(historyId, breakoutRoomId, userId, meetingId, callerName, deviceType, $completion);
  }
}
