/*
 * Event holding one participant for a host lowering every raised hand.
 */
package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

data class HostLoweredAllHands(val participant: SdkParticipant)
