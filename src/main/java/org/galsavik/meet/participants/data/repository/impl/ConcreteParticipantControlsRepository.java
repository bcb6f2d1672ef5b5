/*
 * Implements the participant controls contract by handing every call straight to a remote data
 * source, with no caching, retries or changes to arguments. Each method passes the caller's
 * Continuation through, so suspension, resumption and any failure come from the data source and
 * its Result. Two calls reach data-source methods under other names: the hand-lowering call goes
 * to updateStatusForAllParticipantsHands and removal goes to removedParticipant.
 */
package org.galsavik.meet.participants.data.repository.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.participants.data.model.CoHostLimitResponse;
import org.galsavik.meet.participants.data.model.ScreenShareStartResponse;
import org.galsavik.meet.participants.data.repository.ParticipantControlsRepository;
import org.galsavik.meet.participants.data.source.remote.ParticipantControlsRemoteDataSource;

@StabilityInferred(parameters = 0)
public final class ConcreteParticipantControlsRepository implements ParticipantControlsRepository {
    public static final int $stable = 8;

    /**
     * The only collaborator; set once in the constructor and never reassigned, so every call on
     * this repository goes to the same data source.
     */
    @NotNull
    private final ParticipantControlsRemoteDataSource remote;

    @Inject
    public ConcreteParticipantControlsRepository(@NotNull ParticipantControlsRemoteDataSource remote) {
        this.remote = remote;
    }

    @Override
    public Object lowerAllParticipantsRaisedHands(@NotNull String meetingId, @NotNull String meetingConferenceToken, @NotNull String meetingParticipantToken, boolean shouldRaise, @NotNull List<String> allParticipantIdList, @NotNull List<String> raisedHandParticipantsList, @NotNull Continuation<? super Result> $completion) {
        // shouldRaise and both id lists go through unchanged, in the same order, to the data
        // source's all-hands update.
        return this.remote.updateStatusForAllParticipantsHands(meetingId, meetingConferenceToken, meetingParticipantToken, shouldRaise, allParticipantIdList, raisedHandParticipantsList, $completion);
    }

    @Override
    public Object muteUnmuteAllParticipantsCamera(@NotNull String meetingId, @NotNull String meetingParticipantToken, boolean shouldMuteVideo, boolean muteOnEntry, @NotNull Continuation<? super Result> $completion) {
        // Returning the data source's Object directly keeps the suspend contract: if the data
        // source returns the suspension marker, so does this method, and the Continuation is
        // resumed later.
        return this.remote.muteUnmuteAllParticipantsCamera(meetingId, meetingParticipantToken, shouldMuteVideo, muteOnEntry, $completion);
    }

    @Override
    public Object muteUnmuteAllParticipantsMic(@NotNull String meetingId, @NotNull String meetingParticipantToken, boolean shouldMuteAudio, boolean muteOnEntry, @NotNull Continuation<? super Result> $completion) {
        // The same pass-through as the camera variant; shouldMuteAudio and muteOnEntry keep their
        // positions.
        return this.remote.muteUnmuteAllParticipantsMic(meetingId, meetingParticipantToken, shouldMuteAudio, muteOnEntry, $completion);
    }

    @Override
    public Object muteUnmuteParticipantCamera(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String toBeMutedVideoTrackId, boolean shouldMute, @NotNull Continuation<? super Result> $completion) {
        // The track id is forwarded as given; an empty id reaches the data source as is, since
        // nothing here checks it.
        return this.remote.muteUnmuteParticipantCamera(meetingId, meetingParticipantToken, toBeMutedVideoTrackId, shouldMute, $completion);
    }

    @Override
    public Object muteUnmuteParticipantMic(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String toBeMutedAudioTrackId, boolean shouldMute, @NotNull Continuation<? super Result> $completion) {
        // The audio track id and shouldMute are forwarded in the same positions as the camera
        // call.
        return this.remote.muteUnmuteParticipantMic(meetingId, meetingParticipantToken, toBeMutedAudioTrackId, shouldMute, $completion);
    }

    @Override
    public Object removeParticipant(@NotNull String meetingId, @NotNull String toBeRemovedParticipantId, @NotNull Continuation<? super Result> $completion) {
        // Only the meeting id and target participant id are sent; unlike the mute calls, no
        // participant token is passed.
        return this.remote.removedParticipant(meetingId, toBeRemovedParticipantId, $completion);
    }

    @Override
    public Object updateMuteOnEntry(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String participantId, boolean shouldEnable, @NotNull Continuation<? super Result> $completion) {
        // The participant id and shouldEnable flag go through unchanged; no local mute-on-entry
        // state is kept here.
        return this.remote.updateMuteOnEntry(meetingId, meetingParticipantToken, participantId, shouldEnable, $completion);
    }

    @Override
    public Object updateStatusForParticipantCoHost(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String toBeMadeCoHostParticipantId, boolean shouldMakeCoHost, @NotNull List<String> allSelectedParticipants, @NotNull Continuation<? super Result<CoHostLimitResponse>> $completion) {
        // allSelectedParticipants is forwarded along with the single target id, and the typed
        // CoHostLimitResponse result comes back untouched.
        return this.remote.updateStatusForParticipantCoHost(meetingId, meetingParticipantToken, toBeMadeCoHostParticipantId, shouldMakeCoHost, allSelectedParticipants, $completion);
    }

    @Override
    public Object updateStatusForParticipantHand(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String participantId, @NotNull List<String> allSelectedParticipants, @NotNull Continuation<? super Result> $completion) {
        // Both the single participant id and the selected list are forwarded; combining them is
        // left to the data source.
        return this.remote.updateStatusForParticipantHand(meetingId, meetingParticipantToken, participantId, allSelectedParticipants, $completion);
    }

    @Override
    public Object updateStatusForParticipantScreenShare(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String toBeScreenShareParticipantId, @NotNull Continuation<? super Result<ScreenShareStartResponse>> $completion) {
        // The ScreenShareStartResponse result is returned exactly as the data source produced it.
        return this.remote.updateStatusForParticipantScreenShare(meetingId, meetingParticipantToken, toBeScreenShareParticipantId, $completion);
    }
}
