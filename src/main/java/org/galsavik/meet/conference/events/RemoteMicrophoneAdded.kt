/*
 * Immutable event value wrapping the SdkParticipant it concerns, compared by value.
 */
package org.galsavik.meet.conference.events

import org.galsavik.meet.conference.model.SdkParticipant

data class RemoteMicrophoneAdded(val sdkParticipant: SdkParticipant)
