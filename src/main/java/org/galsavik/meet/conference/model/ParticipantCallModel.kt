package org.galsavik.meet.conference.model

/**
 * A row of the "calling" list: a user invited into the call, and whether the call may be placed
 * again (the user did not answer).
 */
data class ParticipantCallModel(
    var name: String?,
    var userId: String?,
    var isCallAgain: Boolean? = false
)
