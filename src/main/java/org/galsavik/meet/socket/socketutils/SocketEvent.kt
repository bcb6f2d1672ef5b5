/*
 * Carries one raw socket payload string as an immutable value.
 */
package org.galsavik.meet.socket.socketutils

data class SocketEvent(val message: String)
