/*
 * Data class wrapping one ModerationType, resolved from this package with no import.
 */
package org.galsavik.meet.conference.events

data class ModerationCommandEvent(val moderationType: ModerationType)
