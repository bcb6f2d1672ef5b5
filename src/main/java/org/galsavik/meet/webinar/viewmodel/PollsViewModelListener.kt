package org.galsavik.meet.webinar.viewmodel

/**
 * Callbacks from PollsViewModel to its host screen: a poll was deleted, or a new poll went live
 * after the user had joined.
 */
interface PollsViewModelListener {
    fun showPollDeletedToast()

    fun showPollsFragmentDialog()
}
