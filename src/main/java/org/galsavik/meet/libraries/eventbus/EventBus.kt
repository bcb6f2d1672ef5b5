package org.galsavik.meet.libraries.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The app's in-process event bus. Events go to every subscriber that collects at the time of
 * publishing; nothing is replayed to later subscribers. A subscriber 64 events behind loses its
 * oldest ones, so one that stopped collecting never holds back the others' new events.
 */
object EventBus {

    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val flow = events.asSharedFlow()

    @JvmStatic
    fun publish(event: Any) {
        events.tryEmit(event)
    }

    /**
     * Collects every event in [scope] until the scope or the returned job is cancelled.
     */
    fun subscribe(scope: CoroutineScope, onEvent: (Any) -> Unit): Job = subscribe(scope, Any::class.java, onEvent)

    /**
     * Collects events of type [T] in [scope] until the scope or the returned job is cancelled.
     */
    @JvmName("subscribeTyped")
    inline fun <reified T : Any> subscribe(scope: CoroutineScope, noinline onEvent: (T) -> Unit): Job =
        subscribe(scope, T::class.java, onEvent)

    fun <T : Any> subscribe(scope: CoroutineScope, type: Class<T>, onEvent: (T) -> Unit): Job =
        scope.launch {
            flow.filterIsInstance<Any>().collect { event ->
                if (type.isInstance(event)) onEvent(type.cast(event)!!)
            }
        }
}
