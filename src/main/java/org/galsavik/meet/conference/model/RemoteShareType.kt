/*
 * Two independent flags, both false by default, that may be set at once.
 */
package org.galsavik.meet.conference.model

data class RemoteShareType(
    val isWhiteBoardShare: Boolean = false,
    val isScreenShare: Boolean = false
)
