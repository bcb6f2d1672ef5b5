/*
 * Carries one Boolean flag as a JmClientEvent and holds no other state.
 */
package com.lorlania.core.main.event

data class OnRecordingStatusChanged(val isRecording: Boolean): JmClientEvent
