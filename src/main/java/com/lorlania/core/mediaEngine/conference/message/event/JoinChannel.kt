/*
 * Screen share event reporting whether joining a channel succeeded.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class JoinChannel(val isSuccess: Boolean) : ScreenShareEvent
