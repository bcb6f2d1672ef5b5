package org.galsavik.meet.breakoutrooms.data.source.remote.service;

import ch.a_2;
import ch.o_2;
import ch.s_2;

import ff.e;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse;
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakoutRoomRequest;

public interface BreakoutRoomsService {
  /**
   * The {historyId} and {brId} placeholders must match the names given on the parameters. If
   * either side is renamed, the path no longer resolves.
   */
  @o_2("/api/calls/{historyId}/breakout/{brId}/leave")
  @Nullable
  public abstract Object leaveBreakoutRoom(@s_2(
      value = "historyId"
  ) @Nullable String historyId, @s_2(
      value = "brId"
  ) @Nullable String breakoutRoomId, @a_2 @NotNull LeaveBreakoutRoomRequest request, @NotNull e<? super LeaveBreakOutRoomResponse> $completion);
}
