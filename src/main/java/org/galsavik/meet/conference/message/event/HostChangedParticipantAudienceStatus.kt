/*
 * Immutable event holding a broadcaster flag, a participant and target host and participant
 * identifiers.
 */
package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

data class HostChangedParticipantAudienceStatus(
    @JvmField val isBroadcaster: Boolean, @JvmField val sdkParticipant: SdkParticipant,
    @JvmField val targetHostUserId : String,
    @JvmField val targetParticipantUri : String? = "",
    @JvmField val targetParticipantId : String? = "",

)
