/*
 * Marks a remote participant's microphone as on when the participant is of LEGACY type, by
 * updating the matching VC participant in the participant view model.
 */
package org.galsavik.meet.conference.view.activity

import kotlinx.coroutines.CoroutineScope
import org.galsavik.meet.conference.events.RemoteMicrophoneAdded
import org.galsavik.meet.conference.model.Type

class MicrophoneAddedHandler(
    private val remoteMicrophoneAddedEvent: RemoteMicrophoneAdded,
    private val activity: JioConferenceActivity,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (remoteMicrophoneAddedEvent.sdkParticipant.type == Type.LEGACY) {
            // Participants of other types, or ids with no matching VC participant, leave the state
            // unchanged.
            activity.participantViewModel.getVcParticipant(remoteMicrophoneAddedEvent.sdkParticipant.id)
                ?.let { vcParticipant ->
                    vcParticipant.microPhoneStatus = true
                    activity.participantViewModel.updateVcParticipants(vcParticipant)
                }
        }
    }
}
