/*
 * Predicate true for contacts whose _userId equals the participant's userId; SearchResultsObserver
 * uses it to drop existing participants.
 */
package org.galsavik.meet.conference.view.fragment

import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.search.models.Contact

class SearchParticipantFilter(val participant: JioParticipant) : (Contact) -> Boolean {
    override fun invoke(_contact: Contact): Boolean {
        return _contact._userId == participant.userId
    }
}
