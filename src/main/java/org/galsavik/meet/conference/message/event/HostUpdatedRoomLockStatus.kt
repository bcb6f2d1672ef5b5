/*
 * Room lock event pairing a locked flag with one participant.
 */
package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

data class HostUpdatedRoomLockStatus(val locked: Boolean, val participant: SdkParticipant)
