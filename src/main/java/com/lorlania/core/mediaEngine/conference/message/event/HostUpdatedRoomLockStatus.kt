/*
 * Value event for a room lock status change, carrying the lock flag and a participant.
 */
package com.lorlania.core.mediaEngine.conference.message.event

import com.lorlania.core.mediaEngine.conference.model.SdkParticipant

data class HostUpdatedRoomLockStatus(@JvmField val locked: Boolean, @JvmField val participant: SdkParticipant)  :
    ConferenceMessageShareEvent
