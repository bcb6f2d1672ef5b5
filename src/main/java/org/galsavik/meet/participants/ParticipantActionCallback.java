/*
 * Defines the callbacks the participants UI raises toward its host. They cover opening and closing
 * the invite dialog; camera, microphone and co-host changes for one participant; audience and
 * speaker role changes; and hand lowering. They also cover mute-all and force-mute-all
 * confirmations, and admitting or rejecting waiting participants one at a time or all at once.
 */
package org.galsavik.meet.participants;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.model.CallUser;
import org.galsavik.meet.conference.model.JioParticipant;
import org.galsavik.meet.socket.models.WaitingParticipant;
import org.json.JSONArray;
import org.json.JSONObject;

public interface ParticipantActionCallback {
    void openInviteParticipantDialog();

    void notifyParticipantCameraStateUpdate(JioParticipant selectedParticipant, boolean cameraState);

    void onCameraStateUpdateRequested();

    void updateParticipantCoHostStatus(JioParticipant participant, boolean cameraState, boolean isCoHost);

    void dismissInviteParticipantDialog();

    void upgradeAudienceToSpeaker(JioParticipant selectedParticipant);

    void onMicrophoneStateUpdateRequested(JioParticipant clickedParticipant, boolean isOn);

    /**
     * Receives the chosen invitees, JSON arrays keyed by String, and a flag saying whether
     * background audio should resume afterwards.
     */
    void onParticipantsInvited(ArrayList<CallUser> invitees,
                                      HashMap<String, JSONArray> dataByType,
                                      boolean shouldResumeBackgroundAudio);

    void notifyMuteAll();

    void hostOptionSelection();

    void downgradeSpeakerToAudience(JioParticipant selectedParticipant);

    void onForceMuteAllConfirmed();

    void onUndoForceMuteAllConfirmed();

    void onParticipantLoweredHand(JioParticipant selectedParticipant);

    void onLowerAllHandsClick();

    void onRejectAllClicked();

    void onAdmitAllClicked();

    void onAdmitParticipant(WaitingParticipant participant);

    void onRejectParticipant(WaitingParticipant participant);

    /**
     * All three arguments are marked not null, so implementations may rely on each being present.
     */
    void callAgainParticipant(@NotNull JSONObject jsonObject, @NotNull String participant, @NotNull String meetingId);

    void dismissAgoraNotifyToast();
}
