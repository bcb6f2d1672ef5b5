/*
 * Suspends for five seconds, then calls joinSession; cancelling the coroutine during the delay
 * skips the join.
 */
package org.galsavik.meet.meeting.ui

import kotlinx.coroutines.delay
import org.galsavik.meet.meeting.model.Sessions

suspend fun SessionsListDialogFragment.joinSessionAfterDelay(sessions: Sessions) {
    delay(5000)
    joinSession(sessions)
}
