/*
 * A ScreenShareEvent whose single Boolean reuses the property name from ScreenShareStated.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class ScreenShareStopped(
    val isScreenShareStated: Boolean
) : ScreenShareEvent
