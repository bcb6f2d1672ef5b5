/*
 * Holds a meeting's id, PIN and URL as one immutable value.
 */
package com.lorlania.core.main.models

data class JMShareMeeting (
   val meetingId: String,
    val meetingPin: String,
    val url: String
)
