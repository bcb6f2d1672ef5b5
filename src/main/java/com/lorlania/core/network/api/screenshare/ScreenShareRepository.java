package com.lorlania.core.network.api.screenshare;

/**
 * Suspend functions seen from Java. The Object return is either COROUTINE_SUSPENDED or the result.
 */
public interface ScreenShareRepository {
    @org.jetbrains.annotations.Nullable()
    public Object screenShare(@org.jetbrains.annotations.NotNull()
    com.lorlania.core.network.api.screenshare.model.ScreenShareRequest screenShareRequest, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super bg.l_2> continuation);

    @org.jetbrains.annotations.Nullable()
    public Object getWhiteboardParticipant(@org.jetbrains.annotations.NotNull()
    java.lang.String roomId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super bg.l_2> continuation);

    /**
     * Takes the room id plus whiteboard and participant names; none of them may be null.
     */
    @org.jetbrains.annotations.Nullable()
    public Object startWhiteBoardSharing(@org.jetbrains.annotations.NotNull()
    java.lang.String lorlaNiaId, @org.jetbrains.annotations.NotNull()
    java.lang.String whiteboardName, @org.jetbrains.annotations.NotNull()
    java.lang.String participantName, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super bg.l_2> continuation);
}
