/*
 * Implements the whiteboard repository by forwarding each of its three calls, unchanged, to the
 * one data source passed into the constructor. Each method passes its arguments and the caller's
 * Continuation straight through and returns whatever the source returns. Suspension, the Result
 * wrapping and error handling all come from the source, and the repository keeps no cache or state
 * of its own.
 */
package org.galsavik.meet.whiteboard.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.whiteboard.data.source.WhiteboardDataSource;
import org.galsavik.meet.whiteboard.model.WhiteboardModel;

@StabilityInferred(parameters = 0)
public final class DefaultWhiteboardRepository implements WhiteboardRepository {
    public static final int $stable = 8;

    @NotNull
    private final WhiteboardDataSource remote;

    public DefaultWhiteboardRepository(@NotNull WhiteboardDataSource remote) {
        this.remote = remote;
    }

    @Override
    public Object getWhiteBoardParticipant(@NotNull String lorlaniaId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation) {
        return this.remote.getWhiteBoardParticipant(lorlaniaId, continuation);
    }

    @Override
    public Object startWhiteboardSharing(@NotNull String lorlaniaId, @NotNull String participantUri, @NotNull String historyId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation) {
        return this.remote.startWhiteboardSharing(lorlaniaId, participantUri, historyId, continuation);
    }

    @Override
    public Object startWhiteboardSharingAsGuest(@NotNull String lorlaniaId, @NotNull String participantUri, @NotNull String historyId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation) {
        return this.remote.startWhiteboardSharingAsGuest(lorlaniaId, participantUri, historyId, continuation);
    }
}
