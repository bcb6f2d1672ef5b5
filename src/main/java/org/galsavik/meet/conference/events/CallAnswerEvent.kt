/*
 * Immutable event holding a single type string, empty unless supplied.
 */
package org.galsavik.meet.conference.events

data class CallAnswerEvent(
    val type: String = ""
)
