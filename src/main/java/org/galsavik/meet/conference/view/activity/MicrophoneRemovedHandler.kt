/*
 * Marks a remote participant's microphone as off in the participant view model when a
 * microphone-removed event arrives for a LEGACY participant.
 */
package org.galsavik.meet.conference.view.activity

import kotlinx.coroutines.CoroutineScope
import org.galsavik.meet.conference.events.RemoteMicrophoneRemoved
import org.galsavik.meet.conference.model.Type

class MicrophoneRemovedHandler(
    private val remoteMicrophoneRemovedEvent: RemoteMicrophoneRemoved,
    private val activity: JioConferenceActivity,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (remoteMicrophoneRemovedEvent.sdkParticipant.type == Type.LEGACY) {
            // If no VC participant matches the id, nothing changes. Otherwise the flag is set on
            // the returned object before it is passed to updateVcParticipants.
            activity.participantViewModel.getVcParticipant(remoteMicrophoneRemovedEvent.sdkParticipant.id)
                ?.let { vcParticipant ->
                    vcParticipant.microPhoneStatus = false
                    activity.participantViewModel.updateVcParticipants(vcParticipant)
                }
        }
    }
}
