/*
 * Contract for the two socket HTTP calls: loading invited participants for a history id, and
 * posting a payload map to a URL the caller chooses. Both are suspend functions that resolve to a
 * Result wrapper rather than a raw body.
 */
package org.galsavik.meet.socket.data.repository;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.socket.models.HistoryData;
import org.galsavik.meet.socket.models.InvitedParticipantsResponse;

public interface SocketRepository {
    Object getInvitedParticipants(@NotNull String historyId, @NotNull Continuation<? super Result<InvitedParticipantsResponse>> continuation);

    /**
     * The caller supplies the whole URL path; the result carries HistoryData.
     */
    Object socketCallAPI(@NotNull String url, @NotNull HashMap<String, Object> payloadData, @NotNull Continuation<? super Result<HistoryData>> continuation);
}
