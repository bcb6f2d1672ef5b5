/*
 * Function object that launches RoomCore.getTransportStats in the core's coroutine scope when
 * invoked and returns without waiting.
 */
package com.galsavik.jmmediasdk.core.room

import kotlinx.coroutines.launch

class StartPoolingTask(private val core: RoomCore) : () -> Unit {

    override fun invoke() {
        startTransportStats()

    }

    private fun startTransportStats() {
        core.coroutineScope.launch {
            core.getTransportStats()
        }
    }


}
