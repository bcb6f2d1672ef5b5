/*
 * Wraps a received call's payload as one required, immutable string.
 */
package org.galsavik.meet.socket.models

data class ReceivedCallEvent (
    val payload: String,
)
