/*
 * Fans out each participant list update. The list is pushed to a BehaviorSubject so later
 * subscribers get the latest one, then tile mute states and tile names are refreshed on the
 * activity. A null list is ignored.
 */
package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.conference.model.JioParticipant
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class ParticipantsListCallback(private val participantsSubject: BehaviorSubject<List<JioParticipant>>, private val conferenceActivity: JioConferenceActivity) : (List<JioParticipant>?) -> Unit {
    override fun invoke(participantList: List<JioParticipant>?) {
        participantList?.let { participants ->
            participantsSubject.onNext(participants)
            with(conferenceActivity) {
                for (participant in participants) {
                    // Muted is the inverse of microPhoneStatus; a null uri becomes an empty id.
                    mCompositeAdapter?.setUserMutedState(
                        userId = participant.uri.orEmpty(),
                        isMuted = participant.microPhoneStatus.not()
                    )
                }
                updateParticipantTileName(participantsList = participants)
            }
        }
    }
}
