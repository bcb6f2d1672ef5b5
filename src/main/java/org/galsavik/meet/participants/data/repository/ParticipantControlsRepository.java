/*
 * Declares host controls over meeting participants: hand status, mic and camera muting for one or
 * all, removal, mute on entry, and co-host or screen-share status. Each method is a Kotlin suspend
 * function seen from Java, so the trailing Continuation receives the outcome and the Object return
 * is either the Result or the coroutine suspension marker. Most results carry no typed payload;
 * only the co-host and screen-share calls return typed responses.
 */
package org.galsavik.meet.participants.data.repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.participants.data.model.CoHostLimitResponse;
import org.galsavik.meet.participants.data.model.ScreenShareStartResponse;

public interface ParticipantControlsRepository {
	/**
	 * Carries a shouldRaise flag alongside both the full participant id list and the raised-hand
	 * subset, plus the conference token that the other calls here do not take.
	 */
	Object lowerAllParticipantsRaisedHands(@NotNull final String meetingId, @NotNull final String meetingConferenceToken, @NotNull final String meetingParticipantToken, final boolean shouldRaise, @NotNull final List<String> allParticipantIdList, @NotNull final List<String> raisedHandParticipantsList, @NotNull final Continuation<? super Result> continuation);

	/**
	 * The bulk camera and mic calls share one shape: a mute flag followed by muteOnEntry, both
	 * plain booleans that are easy to swap at a call site.
	 */
	Object muteUnmuteAllParticipantsCamera(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, final boolean shouldMuteVideo, final boolean muteOnEntry, @NotNull final Continuation<? super Result> continuation);

	Object muteUnmuteAllParticipantsMic(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, final boolean shouldMuteAudio, final boolean muteOnEntry, @NotNull final Continuation<? super Result> continuation);

	/**
	 * Single-participant mutes target a track id rather than a participant id.
	 */
	Object muteUnmuteParticipantCamera(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String toBeMutedVideoTrackId, final boolean shouldMute, @NotNull final Continuation<? super Result> continuation);

	Object muteUnmuteParticipantMic(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String toBeMutedAudioTrackId, final boolean shouldMute, @NotNull final Continuation<? super Result> continuation);

	/**
	 * Takes only the meeting id and target id, with no participant token, unlike the other calls.
	 */
	Object removeParticipant(@NotNull final String meetingId, @NotNull final String toBeRemovedParticipantId, @NotNull final Continuation<? super Result> continuation);

	Object updateMuteOnEntry(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String participantId, final boolean shouldEnable, @NotNull final Continuation<? super Result> continuation);

	/**
	 * Returns Result<CoHostLimitResponse>, a typed payload unlike most methods here.
	 */
	Object updateStatusForParticipantCoHost(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String toBeMadeCoHostParticipantId, final boolean shouldMakeCoHost, @NotNull final List<String> allSelectedParticipants, @NotNull final Continuation<? super Result<CoHostLimitResponse>> continuation);

	Object updateStatusForParticipantHand(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String participantId, @NotNull final List<String> allSelectedParticipants, @NotNull final Continuation<? super Result> continuation);

	/**
	 * Returns Result<ScreenShareStartResponse>, the other typed payload in this interface.
	 */
	Object updateStatusForParticipantScreenShare(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String toBeScreenShareParticipantId, @NotNull final Continuation<? super Result<ScreenShareStartResponse>> continuation);
}
