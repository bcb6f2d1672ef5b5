/*
 * Wraps the isAudioOnlyEnabled Boolean in an immutable data class typed as JmClientEvent.
 */
package com.lorlania.core.main.event

data class OnToggleAudioOnlyMode(val isAudioOnlyEnabled: Boolean) : JmClientEvent
