/*
 * Event payload that wraps a single JioParticipant instance for an item update.
 */
package org.galsavik.meet.participants.event

import org.galsavik.meet.conference.model.JioParticipant

data class UpdateParticipantListItem(val participant: JioParticipant)
