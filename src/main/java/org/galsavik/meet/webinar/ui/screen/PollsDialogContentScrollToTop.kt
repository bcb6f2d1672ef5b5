/*
 * Suspending callback that animates the held list back to its first item, so callers need a
 * coroutine.
 */
package org.galsavik.meet.webinar.ui.screen

import androidx.compose.foundation.lazy.LazyListState

internal class PollsDialogContentScrollToTop(
    private val listState: LazyListState,
) {
    suspend operator fun invoke() {
        listState.animateScrollToItem(0)
    }
}
