/*
 * Pairs a participant with a volume that starts at 100; both fields can be reassigned.
 */
package org.galsavik.meet.conference.model

data class SDKParticipantSpeaker(
    var sdkParticipant: SdkParticipant,
    var volume: Int=100
)
