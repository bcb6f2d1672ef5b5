package com.lorlania.core.network.api.participants;

import kotlinx.coroutines.flow.Flow;

import com.lorlania.core.network.api.participants.model.CameraStatusRequest;
import com.lorlania.core.network.api.participants.model.CreateRoomRequestWithPin;
import com.lorlania.core.network.api.participants.model.FetchCurrentParticipant;
import com.lorlania.core.network.api.participants.model.JoinCallRequest;
import com.lorlania.core.network.api.participants.model.LeaveMeetingRequest;
import com.lorlania.core.network.api.participants.model.MicStatusRequest;
import com.lorlania.core.network.api.participants.model.NotifyJoinCallRequest;
import com.lorlania.core.network.api.participants.model.ParticipantConnectionStatusRequestBody;
import com.lorlania.core.network.api.participants.model.WaitingStopRoomRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend calls for joining, in-meeting state and leaving. Each resumes with an Flow.
 */
public interface ParticipantRepository {
    @Nullable
    Object getCallDetails(@Nullable String historyId, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object getRoomDetails(@Nullable String deviceId, @Nullable CreateRoomRequestWithPin createRoomRequestWithPin, boolean blockWaitingRoomSocket, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object joinCall(@NotNull JoinCallRequest joinCallRequest, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object updateConnectionStatusForGuestUser(@NotNull ParticipantConnectionStatusRequestBody body, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object fetchCurrentParticipantsLatest(@NotNull FetchCurrentParticipant body, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object muteUnMuteParticipantLatest(@NotNull MicStatusRequest body, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object cameraMuteUnMuteParticipantLatest(@Nullable CameraStatusRequest cameraStatusRequest, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object leaveFromMeeting(@Nullable String deviceId, @NotNull LeaveMeetingRequest leaveMeetingRequest, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object notifyOnJoinCall(@Nullable NotifyJoinCallRequest body, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object stopWaiting(@NotNull WaitingStopRoomRequest data, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object leaveChatThread(@NotNull String threadId, @NotNull Continuation<? super Flow> continuation);
}
