/*
 * Predicate for list searches that accepts a User exactly when its id equals the uri of the
 * captured SdkParticipant.
 */
package org.galsavik.meet.conference.view.widget.composite

import org.galsavik.meet.conference.model.SdkParticipant
import org.galsavik.meet.conference.view.widget.composite.model.User

internal class ParticipantIdFilterFirst(
    private val sdkParticipant: SdkParticipant
) : (User)
-> Boolean {
    override fun invoke(user: User): Boolean {
        return user.id == sdkParticipant.uri
    }
}
