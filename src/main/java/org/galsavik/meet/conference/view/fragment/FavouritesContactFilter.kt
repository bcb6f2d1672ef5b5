/*
 * Predicate matching a contact whose _userId equals the given participant's userId; null on both
 * sides also counts as equal.
 */
package org.galsavik.meet.conference.view.fragment

import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.search.models.Contact

class FavouritesContactFilter(val participant: JioParticipant) : (Contact) -> Boolean {
    override fun invoke(_contact: Contact): Boolean {
        return _contact._userId == participant.userId
    }
}
