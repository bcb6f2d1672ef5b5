/*
 * Declares the single suspending operation for leaving a breakout room, taking six string
 * arguments and delivering a Result that wraps the leave response through the continuation.
 */
package org.galsavik.meet.breakoutrooms.data.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse;
import org.galsavik.meet.network.data.Result;

public interface BreakoutRoomsRepository {

  public abstract Object leaveBreakoutRoom(@NotNull String historyId, @NotNull String breakoutRoomId, @NotNull String userId, @NotNull String meetingId, @NotNull String callerName, @NotNull String deviceType, @NotNull Continuation<? super Result<LeaveBreakOutRoomResponse>> $completion);
}
