/*
 * Screen share error event that carries a single integer value.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class OnError(val int: Int) : ScreenShareEvent
