package org.galsavik.meet.chat.fragments

import kotlinx.coroutines.delay

/**
 * Scroll to top recycler view after some delay
 */
suspend fun ChatMainFragment.scrollToTopDelayed() {
    // Cancelling the calling coroutine during this delay skips the scroll.
    delay(300) // little delay to scroll to the top
    binding.listView.smoothScrollToPosition(0) // scroll to first item
}
