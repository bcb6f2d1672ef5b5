/*
 * Event holding a participant plus a required, non-null target participant ID.
 */
package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

data class HostLoweredParticipantHand(val participant: SdkParticipant,
                                      val targetParticipantId: String)
