/*
 * Data-source contract with the same three calls and signatures as the whiteboard repository, so
 * the default repository can pass each call through unchanged. The whiteboard module builds the
 * remote implementation from the application Context and the HTTP API service. Unlike that API,
 * these calls deliver a Result wrapper rather than a bare WhiteboardModel.
 */
package org.galsavik.meet.whiteboard.data.source;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.whiteboard.model.WhiteboardModel;

public interface WhiteboardDataSource {
    Object getWhiteBoardParticipant(@NotNull String lorlaniaId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation);

    Object startWhiteboardSharing(@NotNull String lorlaniaId, @NotNull String participantUri, @NotNull String historyId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation);

    Object startWhiteboardSharingAsGuest(@NotNull String lorlaniaId, @NotNull String participantUri, @NotNull String historyId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation);
}
