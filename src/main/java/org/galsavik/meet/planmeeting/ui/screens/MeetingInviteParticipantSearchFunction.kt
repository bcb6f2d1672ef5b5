/*
 * Wraps a listener as a (String) -> Unit, so each call forwards the search text to its onSearch.
 */
package org.galsavik.meet.planmeeting.ui.screens

import org.galsavik.meet.planmeeting.ui.listeners.MeetingInviteParticipantActionListener

private class MeetingInviteParticipantSearchFunction(
    private val listener: MeetingInviteParticipantActionListener
) : (String) -> Unit {
    override fun invoke(searchText: String) {
        listener.onSearch(searchText)
    }
}
