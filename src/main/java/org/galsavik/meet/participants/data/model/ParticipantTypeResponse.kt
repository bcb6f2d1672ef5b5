package org.galsavik.meet.participants.data.model

import sa.b

/**
 * Holds only a success flag; this is what notifyParticipantTypeChanged returns.
 */
internal data class ParticipantTypeResponse(
    @b("success")
    val success: Boolean
)
