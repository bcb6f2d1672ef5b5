/*
 * Implements the participant repository by forwarding each call, arguments and Continuation
 * unchanged, to a ParticipantDataSource chosen by the @Remote qualifier. No logic sits here, so
 * results, suspension and failures are exactly those of the data source. Admit and reject are the
 * only calls that map onto differently named data-source methods, admitWaitingParticipants and
 * rejectWaitingParticipants.
 */
package org.galsavik.meet.participants.data.repository.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.JioParticipant;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.di.qualifier.Remote;
import org.galsavik.meet.network.models.GetRoomParticipantsResponse;
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse;
import org.galsavik.meet.participants.data.repository.ParticipantRepository;
import org.galsavik.meet.participants.data.source.ParticipantDataSource;
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest;
import org.json.JSONObject;

@StabilityInferred(parameters = 0)
public final class ConcreteParticipantRepository implements ParticipantRepository {
    public static final int $stable = 8;

    @NotNull
    private final ParticipantDataSource remote;

    @Inject
    public ConcreteParticipantRepository(@Remote @NotNull ParticipantDataSource remote) {
        this.remote = remote;
    }

    @Override
    public Object admitParticipants(@NotNull List<String> allParticipantIdList, @NotNull String meetingId, @NotNull Continuation<? super Result<String>> $completion) {
        // The id list goes through as one call; an empty list is sent as is, since nothing here
        // filters it.
        return this.remote.admitWaitingParticipants(allParticipantIdList, meetingId, $completion);
    }

    @Override
    public Object fetchParticipantListForGuestUser(@NotNull String meetingId, @NotNull String participantToken, @NotNull String participantId, @Nullable String pageToken, @Nullable String filterOption, @NotNull Continuation<? super Result<GetRoomParticipantsResponse>> $completion) {
        // pageToken and filterOption may be null and are passed on without defaults.
        return this.remote.fetchParticipantListForGuestUser(meetingId, participantToken, participantId, pageToken, filterOption, $completion);
    }

    @Override
    public Object fetchParticipantListForLoggedInUser(@NotNull String meetingId, @NotNull String participantToken, @NotNull String email, @Nullable String pageToken, @Nullable String filterOption, @NotNull Continuation<? super Result<GetRoomParticipantsResponse>> $completion) {
        // The logged-in list call sends email where the guest call sends participant id; the other
        // arguments match.
        return this.remote.fetchParticipantListForLoggedInUser(meetingId, participantToken, email, pageToken, filterOption, $completion);
    }

    @Override
    public Object notifyParticipantTypeChanged(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String meetingConferenceToken, @NotNull List<String> participantIdList, @NotNull String participantType, @NotNull Continuation<? super Result<ParticipantTypeResponse>> $completion) {
        // Both tokens and the type string are forwarded unchanged; the typed
        // ParticipantTypeResponse comes back as produced.
        return this.remote.notifyParticipantTypeChanged(meetingId, meetingParticipantToken, meetingConferenceToken, participantIdList, participantType, $completion);
    }

    @Override
    public Object rejectParticipants(@NotNull List<String> allParticipantIdList, @NotNull String meetingId, @NotNull Continuation<? super Result<String>> $completion) {
        // Mirrors admit: the id list and meeting id go to rejectWaitingParticipants unchanged.
        return this.remote.rejectWaitingParticipants(allParticipantIdList, meetingId, $completion);
    }

    @Override
    public Object updateConnectionStatusForGuestUser(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String participantId, @NotNull String userEmail, @NotNull String participantEmail, @NotNull String participantFullName, @NotNull JioParticipant connectedParticipant, boolean isConnected, @Nullable String callFeedback, @Nullable String callFeedbackRemark, @NotNull Continuation<? super Result<String>> $completion) {
        // Guest order is userEmail then participantEmail; both are Strings, so swapping them here
        // would send each value in the other's slot without a compile error.
        return this.remote.updateConnectionStatusForGuestUser(meetingId, meetingParticipantToken, participantId, userEmail, participantEmail, participantFullName, connectedParticipant, isConnected, callFeedback, callFeedbackRemark, $completion);
    }

    @Override
    public Object updateConnectionStatusForLoggedInUser(@NotNull String meetingId, @NotNull String meetingParticipantToken, @NotNull String participantId, @NotNull String participantEmail, @NotNull String userEmail, @NotNull String participantImageUrl, @NotNull JioParticipant connectedParticipant, boolean isConnected, @Nullable String callFeedback, @Nullable String callFeedbackRemark, @NotNull Continuation<? super Result<String>> $completion) {
        // Logged-in order is participantEmail then userEmail, the reverse of the guest call; the
        // positions match the interface.
        return this.remote.updateConnectionStatusForLoggedInUser(meetingId, meetingParticipantToken, participantId, participantEmail, userEmail, participantImageUrl, connectedParticipant, isConnected, callFeedback, callFeedbackRemark, $completion);
    }

    @Override
    public Object updateSettingPreferences(@NotNull String meetingId, @NotNull JSONObject settingKeyValue, @NotNull Continuation<? super Result<? extends MeetingPreferenceRequest>> $completion) {
        // The JSONObject is handed over as the same object, not a copy.
        return this.remote.updateSettingPreferences(meetingId, settingKeyValue, $completion);
    }
}
