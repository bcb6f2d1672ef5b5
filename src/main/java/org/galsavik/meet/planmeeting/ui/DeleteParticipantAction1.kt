/*
 * Zero-argument callback that asks the held fragment to delete the participant captured at
 * construction.
 */
package org.galsavik.meet.planmeeting.ui

import org.galsavik.meet.schedule.model.Participants

class DeleteParticipantAction1(
    private val fragment: MeetingInfoDialogFragment,
    private val participant: Participants
) : () -> Unit {
    override fun invoke() {
        fragment.deleteParticipant(participant)
    }
}
