/*
 * Catch handler for a Boolean flow: any exception is swallowed and turned into a single false
 * emission.
 */
package org.galsavik.meet.conference.view.activity

import kotlinx.coroutines.flow.FlowCollector

class RetrySwitchClientRoleCatch : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        throwable: Throwable
    ) {
        collector.emit(false)
    }
}
