package org.galsavik.meet.conference.persenter.intractor;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.model.JioParticipant;

/**
 * Listener interface for managing participant interactions in the list.
 */
public interface IParticipantListClickListener {

    /**
     * Called when a host option is selected.
     */
    void hostOptionSelection();

    /**
     * Updates co-host status for a participant.
     * @param jioParticipants Participant to update
     */
    void updateParticipantCoHostStatus(@NotNull JioParticipant jioParticipants, boolean isHost, boolean isChanged);

    /**
     * Mutes or unmutes the participant's audio.
     * @param jioParticipants Participant to update
     */
    void getParticipantAudioMute(@NotNull JioParticipant jioParticipants, boolean isAudio);

    /**
     * Mutes or unmutes the participant's video.
     * @param jioParticipants Participant to update
     */
    void getParticipantVideoMute(@NotNull JioParticipant jioParticipants, boolean isVideo);

    /**
     * Ends the call for the participant.
     * @param jioParticipants Participant to end the call for
     */
    void getParticipantCallEnd(@NotNull JioParticipant jioParticipants);

    /**
     * Lowers the participant's raised hand.
     * @param jioParticipants Participant whose hand is raised
     */
    void getParticipantLowerHand(@NotNull JioParticipant jioParticipants);

    /**
     * Moves the participant to speaker mode.
     * @param jioParticipants Participant to move to speaker mode
     */
    void getParticipantMoveToSpeaker(@NotNull JioParticipant jioParticipants);

    /**
     * Moves the participant to non-speaker mode.
     * @param jioParticipants Participant to move to non-speaker mode
     */
    void getParticipantMoveToNonSpeaker(@NotNull JioParticipant jioParticipants);
}
