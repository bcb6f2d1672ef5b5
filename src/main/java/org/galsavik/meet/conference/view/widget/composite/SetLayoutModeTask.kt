/*
 * Runnable that stores a requested layout mode on the adapter, resets superPinUserId and
 * superPinAllowShare, and then schedules a redraw.
 */
package org.galsavik.meet.conference.view.widget.composite

import org.galsavik.meet.common.utilities.Log

internal class SetLayoutModeTask(
    private val mode: CompositeAdapter.Mode,
    private val adapter: CompositeAdapter
) : Runnable {
    override fun run() {
        Log.d(
            "CompositeAdapter",
            "set new layout mode $mode"
        )
        adapter.requestedMode = mode
        adapter.superPinUserId = ""
        adapter.superPinAllowShare = false
        adapter.scheduleInvalidate()
    }
}
