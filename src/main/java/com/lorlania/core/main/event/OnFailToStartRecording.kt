/*
 * Carries an error message, which may be null, as a value-compared JmClientEvent.
 */
package com.lorlania.core.main.event

data class OnFailToStartRecording(val errorMessage: String?) : JmClientEvent
