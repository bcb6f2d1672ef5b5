/*
 * Immutable event wrapping one SdkParticipant, exposed to Java as a field.
 */
package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

data class HostDisconnectedAll(@JvmField val participant: SdkParticipant)
