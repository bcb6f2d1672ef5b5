/*
 * App-wide event bus: publish emits from a background coroutine, and subscribe delivers only
 * events of the requested type until its caller is cancelled.
 */
package com.lorlania.core.event

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

object CustomSharedFlow {

    /**
     * With no replay, anything published while nobody subscribes is lost.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun publish(event: Event) {
        // Each publish runs in its own coroutine, so callers never suspend, but delivery order
        // across calls is not guaranteed.
        coroutineScope.launch(Dispatchers.IO) {
            _events.emit(event)
        }
    }

    suspend inline fun <reified Event> subscribe(crossinline onEvent: (Event) -> Unit) {
        events.filterIsInstance<Event>().collect { event ->
            coroutineContext.ensureActive()
            onEvent(event)
        }
    }
}
