/*
 * A ScreenShareEvent holding one Boolean, which Java reads through the generated getter.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class ScreenShareStated(
    val isScreenShareStated: Boolean
) : ScreenShareEvent
