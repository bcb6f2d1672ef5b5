/*
 * Retrofit interface for the breakout-room leave endpoint: a suspending POST with two path
 * identifiers and a request object as body.
 */
package org.galsavik.meet.breakoutrooms.data.source.remote.service;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse;
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakoutRoomRequest;

public interface BreakoutRoomsService {
  /**
   * Retrofit puts historyId and brId into this path. A non-2xx response makes the suspending call
   * throw HttpException instead of returning.
   */
  @POST("/api/calls/{historyId}/breakout/{brId}/leave")
  public abstract Object leaveBreakoutRoom(@Path(
      value = "historyId"
  ) @Nullable String historyId, @Path(
      value = "brId"
  ) @Nullable String breakoutRoomId, @Body @NotNull LeaveBreakoutRoomRequest request, @NotNull Continuation<? super LeaveBreakOutRoomResponse> $completion);
}
