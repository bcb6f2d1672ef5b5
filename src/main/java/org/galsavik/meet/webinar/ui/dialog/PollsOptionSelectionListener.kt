package org.galsavik.meet.webinar.ui.dialog

/**
 * Filter picked in PollsOptionBottomSheet: all polls, only live ones, or only completed ones.
 */
interface PollsOptionSelectionListener {
    fun onAllPollsSelected()

    fun onLivePollsSelected()

    fun onCompletedPollsSelected()
}
