/*
 * Collects Boolean results and runs the given block only for false; true values are ignored.
 */
package org.galsavik.meet.conference.view.activity

import kotlinx.coroutines.flow.FlowCollector

class RetrySwitchClientRoleCollector(private val block: () -> Unit) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value)
            block()
    }
}
