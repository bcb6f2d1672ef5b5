/*
 * Immutable event pairing a muted flag with the affected SdkParticipant.
 */
package org.galsavik.meet.conference.message.event

import org.galsavik.meet.conference.model.SdkParticipant

data class ForceAudioMuteStatusChanged(@JvmField val muted: Boolean, @JvmField val participant: SdkParticipant)
