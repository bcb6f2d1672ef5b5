/*
 * Applies a hard-mute moderation command to the local user by setting the microphone control state
 * to OFF_LOCALLY.
 */
package org.galsavik.meet.conference.view.activity

import kotlinx.coroutines.CoroutineScope
import org.galsavik.meet.conference.controls.DeviceState
import org.galsavik.meet.conference.events.ModerationCommandEvent
import org.galsavik.meet.conference.events.ModerationType

class ModerationCommandHandler(
    private val moderationCommandEvent: ModerationCommandEvent,
    private val activity: JioConferenceActivity,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (moderationCommandEvent.moderationType == ModerationType.HARD_MUTE) {
            // Only HARD_MUTE commands act, and only when the local participant is known and its
            // microPhoneStatus is already false. A null local participant, or a microphone that is
            // still on, leaves the controls untouched.
            activity.participantViewModel.localParticipantLiveData.value?.let { localParticipant ->
                if (!localParticipant.microPhoneStatus) {
                    activity.conferenceControlsViewModel.setMicrophoneState(
                        DeviceState.OFF_LOCALLY
                    )
                }
            }
        }
    }
}
