/*
 * Callback that tells the listener a pending scroll-to-top event has been consumed.
 */
package org.galsavik.meet.webinar.ui.screen

import org.galsavik.meet.webinar.listener.PollActionListener

internal class PollsDialogContentScrollReset(
    private val pollActionListener: PollActionListener,
) : () -> Unit {
    override fun invoke() {
        pollActionListener.onConsumedScrollTopEvent()
    }
}
