/*
 * Media event for leaving a call, with an id that may be null.
 */
package com.lorlania.core.mediaEngine.jmmedia

data class JMLeaveCall(val id: String?) : JMMediaEvent
