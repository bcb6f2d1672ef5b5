/*
 * Provides a local implementation of the participant data-source contract that keeps no state and
 * reaches neither the network nor any storage; its only field is a static constant. Each override
 * follows the Kotlin suspend calling convention used across the data sources. The trailing
 * Continuation carries the caller's coroutine, and the Object return stands for either the
 * finished Result or the coroutine suspension marker. The factory in this package builds it
 * through the no-argument constructor, so no setup or call order is needed before any method is
 * used.
 */
package org.galsavik.meet.participants.data.source.local;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;

import kotlin.coroutines.Continuation;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.JioParticipant;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.GetRoomParticipantsResponse;
import org.galsavik.meet.participants.data.model.ParticipantTypeResponse;
import org.galsavik.meet.participants.data.source.ParticipantDataSource;
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest;
import org.json.JSONObject;

@StabilityInferred(parameters = 1)
public final class ParticipantLocalDataSource implements ParticipantDataSource {

    /**
     * Held at zero; the class has no instance fields whose changes Compose would need to track.
     */
    public static final int $stable = 0;
    /**
     * Marked for injection and takes no arguments, so the injector can build it with no
     * dependencies at all.
     */
    @Inject
    public ParticipantLocalDataSource() {}
    /**
     * The logged-in and guest variants take identical arguments; the contract separates them by
     * method rather than by a flag, so the caller chooses the path. sessionId and deviceId are the
     * only inputs allowed to be null.
     */
    @Override
    public Object updateConnectionStatusForLoggedInUser(@NotNull String roomId, @NotNull String roomPin, @NotNull String meetingId, @NotNull String userId, @NotNull String userName, @NotNull String status, @NotNull JioParticipant participant, boolean enabled, @Nullable String sessionId, @Nullable String deviceId, @NotNull Continuation<? super Result<String>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public Object updateConnectionStatusForGuestUser(@NotNull String roomId, @NotNull String roomPin, @NotNull String meetingId, @NotNull String userId, @NotNull String userName, @NotNull String status, @NotNull JioParticipant participant, boolean enabled, @Nullable String sessionId, @Nullable String deviceId, @NotNull Continuation<? super Result<String>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Unlike the connection-status calls, userId and userName may be null here, so a fetch does
     * not require a known user.
     */
    @Override
    public Object fetchParticipantListForLoggedInUser(@NotNull String roomId, @NotNull String roomPin, @NotNull String meetingId, @Nullable String userId, @Nullable String userName, @NotNull Continuation<? super Result<GetRoomParticipantsResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public Object fetchParticipantListForGuestUser(@NotNull String roomId, @NotNull String roomPin, @NotNull String meetingId, @Nullable String userId, @Nullable String userName, @NotNull Continuation<? super Result<GetRoomParticipantsResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Preferences arrive as a raw JSONObject tied to one lorlaniaId, and the result is typed with
     * a wildcard over MeetingPreferenceRequest.
     */
    @Override
    public Object updateSettingPreferences(@NotNull String lorlaniaId, @NotNull JSONObject preferences, @NotNull Continuation<? super Result<? extends MeetingPreferenceRequest>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Admit and reject each take a list of participant ids for a single meeting, so a batch goes
     * through in one call; the signature allows an empty list.
     */
    @Override
    public Object admitWaitingParticipants(@NotNull List<String> participantIds, @NotNull String meetingId, @NotNull Continuation<? super Result<String>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public Object rejectWaitingParticipants(@NotNull List<String> participantIds, @NotNull String meetingId, @NotNull Continuation<? super Result<String>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * A single participantType string applies to every id in participantIds within the given room
     * and meeting.
     */
    @Override
    public Object notifyParticipantTypeChanged(@NotNull String roomId, @NotNull String roomPin, @NotNull String meetingId, @NotNull List<String> participantIds, @NotNull String participantType, @NotNull Continuation<? super Result<ParticipantTypeResponse>> continuation) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
