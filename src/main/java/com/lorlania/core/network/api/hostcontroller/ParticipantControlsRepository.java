package com.lorlania.core.network.api.hostcontroller;

import kotlinx.coroutines.flow.Flow;

import com.lorlania.core.network.api.hostcontroller.model.AddRemoveCoHostStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.AllCameraStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.AllHandsStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.AllMicStatusRequest;
import com.lorlania.core.network.api.hostcontroller.model.HandRaiseStatusRequest;
import com.lorlania.core.network.api.participants.model.CameraStatusRequest;
import com.lorlania.core.network.api.participants.model.MicStatusRequest;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend host-control operations. Every method resumes with an Flow, not with the service's own
 * reply types.
 */
public interface ParticipantControlsRepository {
    /**
     * The two co-host methods take the same request. Their service counterparts share one endpoint
     * and differ only in how the reply is parsed.
     */
    @Nullable
    Object addRemoveCoHost(@NotNull AddRemoveCoHostStatusRequest body, @NotNull Continuation<? super Flow> continuation);
    @Nullable
    Object addOrRemoveCoHost(@NotNull AddRemoveCoHostStatusRequest body, @NotNull Continuation<? super Flow> continuation);
    /**
     * Takes plain ids, whereas the service call needs a RemoveParticipantRequestBody.
     */
    @Nullable
    Object removeParticipant(@NotNull String roomId, @NotNull String participantId, @NotNull Continuation<? super Flow> continuation);
    /**
     * userIds lets one call cover several participants. An empty list still has to be passed,
     * since the parameter is not nullable.
     */
    @Nullable
    Object notifyParticipantTypeChanged(@NotNull String roomId, @NotNull String meetingId, @NotNull String participantType, @NotNull List<String> userIds, @NotNull String action, @NotNull Continuation<? super Flow> continuation);

    /**
     * One method covers both directions, and the flag chooses: true locks. The service has
     * separate lock and unlock endpoints.
     */
    @Nullable
    Object lockUnlockMeeting(boolean lock, @NotNull String roomId, @NotNull String meetingId, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object muteParticipantMic(@NotNull MicStatusRequest body, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object muteAllParticipantsAudio(@NotNull AllMicStatusRequest body, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object muteParticipantCamera(@NotNull CameraStatusRequest body, @NotNull Continuation<? super Flow> continuation);

    /**
     * Matches the service's muteUnMuteEveryoneCamera, which takes the same AllCameraStatusRequest.
     */
    @Nullable
    Object softHardMuteUnMuteAllParticipantCamera(@NotNull AllCameraStatusRequest body, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object lowerParticipantHand(@NotNull HandRaiseStatusRequest body, @NotNull Continuation<? super Flow> continuation);

    @Nullable
    Object lowerAllParticipantsRaisedHands(@NotNull AllHandsStatusRequest body, @NotNull Continuation<? super Flow> continuation);
}
