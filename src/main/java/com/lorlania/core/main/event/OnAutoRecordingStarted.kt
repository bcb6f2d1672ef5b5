/*
 * Carries one isRecording flag as a JmClientEvent with data class equality.
 */
package com.lorlania.core.main.event

data class OnAutoRecordingStarted(val isRecording: Boolean) : JmClientEvent
