/*
 * Refreshes the participant list through the view model on each call and ignores the participant
 * argument.
 */
package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.conference.model.SdkParticipant

class  ParticipantListUpdater(private val activity: JioConferenceActivity){

    suspend operator fun invoke(remoteSdkParticipant: SdkParticipant?) {
        activity.participantViewModel.fetchParticipantsList()
    }
}
