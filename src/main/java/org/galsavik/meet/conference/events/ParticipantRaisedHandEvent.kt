/*
 * Data class wrapping one SdkParticipant; equality follows that participant's own equals.
 */
package org.galsavik.meet.conference.events

import org.galsavik.meet.conference.model.SdkParticipant

data class ParticipantRaisedHandEvent(val sdkParticipant: SdkParticipant)
