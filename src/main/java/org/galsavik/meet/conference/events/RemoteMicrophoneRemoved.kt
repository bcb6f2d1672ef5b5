/*
 * Immutable event value wrapping one SdkParticipant, with data-class equality and copy.
 */
package org.galsavik.meet.conference.events

import org.galsavik.meet.conference.model.SdkParticipant

data class RemoteMicrophoneRemoved(val sdkParticipant: SdkParticipant)
