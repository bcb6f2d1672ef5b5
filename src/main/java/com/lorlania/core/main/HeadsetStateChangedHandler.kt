package com.lorlania.core.main

import com.lorlania.core.event.HeadsetStateChangedEvent
import com.lorlania.core.main.event.OnHeadSetConnected
import kotlinx.coroutines.delay

/**
 * Handles headset state changes event
 */
internal class HeadsetStateChangedHandler(
    val client: JMClient,
    val event: HeadsetStateChangedEvent
) {
    suspend operator fun invoke() {
        // Wait before handling the headset state change.
        delay(2000)

        client.audioWrapperManager.onHeadsetStateChanged(event)

        // Raised for every state change, not only connects, after the audio manager has handled
        // it.
        client.jmClientEvent.invokeEvent(OnHeadSetConnected(event))
    }
}
