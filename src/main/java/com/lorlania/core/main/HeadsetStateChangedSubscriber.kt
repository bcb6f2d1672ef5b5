package com.lorlania.core.main

import com.lorlania.core.event.HeadsetStateChangedEvent
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Launches the handling of each headset state change in the client scope
 */
class HeadsetStateChangedSubscriber(
    private val client: JMClient
) {
    suspend operator fun invoke(value: Any?) {
        coroutineContext.ensureActive()
        // Throws for null or any non-headset value, so feed this only filtered values.
        val event = value as HeadsetStateChangedEvent
        // Launching keeps the handler's two-second delay from holding up the caller.
        client.coroutineScope.launch {
            HeadsetStateChangedHandler(client, event).invoke()
        }
    }
}
