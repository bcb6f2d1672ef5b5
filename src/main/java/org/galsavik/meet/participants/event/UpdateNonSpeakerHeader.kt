/*
 * Event payload with an optional title and message, both defaulting to null.
 */
package org.galsavik.meet.participants.event

data class UpdateNonSpeakerHeader(val title: String? = null, val message: String? = null)
