/*
 * Contract the rest of the code uses for whiteboard data: fetching a room's whiteboard
 * participant, and starting sharing either normally or as a guest. Each method takes a
 * Continuation and returns Object, which is the Java shape of a Kotlin suspend function, and
 * delivers a Result wrapping a WhiteboardModel.
 */
package org.galsavik.meet.whiteboard.data.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.whiteboard.model.WhiteboardModel;

public interface WhiteboardRepository {
    Object getWhiteBoardParticipant(@NotNull String lorlaniaId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation);

    Object startWhiteboardSharing(@NotNull String lorlaniaId, @NotNull String participantUri, @NotNull String historyId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation);

    Object startWhiteboardSharingAsGuest(@NotNull String lorlaniaId, @NotNull String participantUri, @NotNull String historyId, @NotNull Continuation<? super Result<WhiteboardModel>> continuation);
}
