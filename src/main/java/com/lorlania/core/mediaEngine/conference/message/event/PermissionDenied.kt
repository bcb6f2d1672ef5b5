/*
 * A ScreenShareEvent, unlike the conference message events, that carries a single Boolean flag.
 */
package com.lorlania.core.mediaEngine.conference.message.event

data class PermissionDenied(
    val isPermissionDenied: Boolean
) : ScreenShareEvent
