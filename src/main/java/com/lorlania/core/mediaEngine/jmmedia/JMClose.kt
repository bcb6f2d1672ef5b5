/*
 * Media event that carries the close statistics as one string.
 */
package com.lorlania.core.mediaEngine.jmmedia

data class JMClose(val stats: String) : JMMediaEvent
