/*
 * Holds a participant's uid together with an integer volume reading.
 */
package com.galsavik.jmmediasdk

data class ActiveParticipant(val uid: String, val volume: Int)
