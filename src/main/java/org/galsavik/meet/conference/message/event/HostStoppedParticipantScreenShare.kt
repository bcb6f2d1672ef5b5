/*
 * Screen-share stop event with mutable fields; the target URI may be null.
 */
package org.galsavik.meet.conference.message.event

data class HostStoppedParticipantScreenShare(var participantName: String,
                                             var targetParticipantUri: String?)
