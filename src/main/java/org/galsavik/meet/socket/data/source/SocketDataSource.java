/*
 * Data-source contract that DefaultSocketRepository delegates to. SocketCallModule binds it to
 * SocketRemoteDataSource. Its methods resolve to Result, while SocketApiService yields raw bodies,
 * so the implementation does the wrapping.
 */
package org.galsavik.meet.socket.data.source;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.socket.models.HistoryData;
import org.galsavik.meet.socket.models.InvitedParticipantsResponse;

public interface SocketDataSource {
    Object getInvitedParticipants(@NotNull String historyId, @NotNull Continuation<? super Result<InvitedParticipantsResponse>> continuation);

    /**
     * Same signature as the repository method, so the repository can pass its arguments straight
     * through.
     */
    Object socketCallAPI(@NotNull String url, @NotNull HashMap<String, Object> payloadData, @NotNull Continuation<? super Result<HistoryData>> continuation);
}
