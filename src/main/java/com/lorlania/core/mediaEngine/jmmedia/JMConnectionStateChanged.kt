/*
 * Media event that reports a connection state and its reason as integer codes.
 */
package com.lorlania.core.mediaEngine.jmmedia

data class JMConnectionStateChanged(val state: Int, val reason: Int): JMMediaEvent {

}
