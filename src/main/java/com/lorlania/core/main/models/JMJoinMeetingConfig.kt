/*
 * Immutable join settings: the user's role, starting audio and video states, and sharing flags
 * that default to false.
 */
package com.lorlania.core.main.models

data class JMJoinMeetingConfig(
    val userRole: JMUserRole,
    val isInitialAudioOn: Boolean,
    val isInitialVideoOn: Boolean,
    val isShareScreen: Boolean = false,
    val isShareWhiteBoard: Boolean = false,
)
