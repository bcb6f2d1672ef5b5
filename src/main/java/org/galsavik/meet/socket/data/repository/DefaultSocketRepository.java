/*
 * Forwards both socket calls unchanged to the injected SocketDataSource and adds no mapping,
 * caching or error handling of its own. Each method is a Kotlin suspend function seen from Java.
 * It takes a trailing Continuation and returns exactly what the data source returns, so a caller
 * gets either the finished Result or the coroutine suspension marker.
 */
package org.galsavik.meet.socket.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.socket.data.source.SocketDataSource;
import org.galsavik.meet.socket.models.HistoryData;
import org.galsavik.meet.socket.models.InvitedParticipantsResponse;

@StabilityInferred(parameters = 0)
public final class DefaultSocketRepository implements SocketRepository {
    public static final int $stable = 8;
    @NotNull
    private final SocketDataSource remote;

    /**
     * The only instance is built by SocketCallModule.provideSocketRepository, which passes in the
     * SocketDataSource binding.
     */
    public DefaultSocketRepository(@NotNull SocketDataSource remote) {
        this.remote = remote;
    }

    @Override
    @Nullable
    public Object getInvitedParticipants(@NotNull String historyId, @NotNull Continuation<? super Result<InvitedParticipantsResponse>> continuation) {
        return this.remote.getInvitedParticipants(historyId, continuation);
    }

    @Override
    @Nullable
    public Object socketCallAPI(@NotNull String url, @NotNull HashMap<String, Object> payloadData, @NotNull Continuation<? super Result<HistoryData>> continuation) {
        // The payload map is handed on as the same object, not copied.
        return this.remote.socketCallAPI(url, payloadData, continuation);
    }
}
