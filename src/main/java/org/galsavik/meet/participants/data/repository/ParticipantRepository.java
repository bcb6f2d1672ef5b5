/*
 * Declares participant lifecycle calls for a meeting: admitting or rejecting waiting participants,
 * paging through the participant list, announcing type changes, reporting connection status and
 * saving meeting settings. Each method is a Kotlin suspend function seen from Java: the trailing
 * Continuation takes the result and the Object return holds either the Result or the suspension
 * marker. Guest and logged-in users get separate list and status methods that differ in which
 * identity they send.
 */
package org.galsavik.meet.participants.data.repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.JioParticipant;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.GetRoomParticipantsResponse;
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse;
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest;
import org.json.JSONObject;

public interface ParticipantRepository {
	/**
	 * Admit and reject take a list of ids so several waiting people can be handled in one call,
	 * and put the meeting id second, unlike the other six methods.
	 */
	Object admitParticipants(@NotNull final List<String> allParticipantIdList, @NotNull final String meetingId, @NotNull final Continuation<? super Result<String>> continuation);

	/**
	 * pageToken and filterOption are nullable; the guest variant identifies the caller by
	 * participant id, the logged-in one by email.
	 */
	Object fetchParticipantListForGuestUser(@NotNull final String meetingId, @NotNull final String participantToken, @NotNull final String participantId, @Nullable final String pageToken, @Nullable final String filterOption, @NotNull final Continuation<? super Result<GetRoomParticipantsResponse>> continuation);

	Object fetchParticipantListForLoggedInUser(@NotNull final String meetingId, @NotNull final String participantToken, @NotNull final String email, @Nullable final String pageToken, @Nullable final String filterOption, @NotNull final Continuation<? super Result<GetRoomParticipantsResponse>> continuation);

	/**
	 * Takes a list of participant ids and one participantType string, so a single call applies one
	 * type to every listed participant.
	 */
	Object notifyParticipantTypeChanged(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String meetingConferenceToken, @NotNull final List<String> participantIdList, @NotNull final String participantType, @NotNull final Continuation<? super Result<ParticipantTypeResponse>> continuation);

	Object rejectParticipants(@NotNull final List<String> allParticipantIdList, @NotNull final String meetingId, @NotNull final Continuation<? super Result<String>> continuation);

	/**
	 * The guest variant takes userEmail before participantEmail and a full name, while the
	 * logged-in variant takes participantEmail before userEmail and an image URL; both feedback
	 * fields are nullable.
	 */
	Object updateConnectionStatusForGuestUser(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String participantId, @NotNull final String userEmail, @NotNull final String participantEmail, @NotNull final String participantFullName, @NotNull final JioParticipant connectedParticipant, final boolean isConnected, @Nullable final String callFeedback, @Nullable final String callFeedbackRemark, @NotNull final Continuation<? super Result<String>> continuation);

	Object updateConnectionStatusForLoggedInUser(@NotNull final String meetingId, @NotNull final String meetingParticipantToken, @NotNull final String participantId, @NotNull final String participantEmail, @NotNull final String userEmail, @NotNull final String participantImageUrl, @NotNull final JioParticipant connectedParticipant, final boolean isConnected, @Nullable final String callFeedback, @Nullable final String callFeedbackRemark, @NotNull final Continuation<? super Result<String>> continuation);

	/**
	 * The settings are sent as a JSONObject, and the Result carries a MeetingPreferenceRequest
	 * subtype.
	 */
	Object updateSettingPreferences(@NotNull final String meetingId, @NotNull final JSONObject settingKeyValue, @NotNull final Continuation<? super Result<? extends MeetingPreferenceRequest>> continuation);
}
