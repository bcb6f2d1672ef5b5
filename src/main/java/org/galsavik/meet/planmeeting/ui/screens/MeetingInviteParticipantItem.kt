/*
 * Lazy-list item renderer that chooses which participant list to show from uiState. It shows
 * favourites and recent calls when the search result holds no contacts and no groups, and the
 * search results otherwise. Both views receive the context and the action listener.
 */
package org.galsavik.meet.planmeeting.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.galsavik.meet.planmeeting.ui.listeners.MeetingInviteParticipantActionListener
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantUiState

private class MeetingInviteParticipantItem(
    private val uiState: MeetingInviteParticipantUiState,
    private val context: Context,
    private val actionListener: MeetingInviteParticipantActionListener
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The fallback needs both lists to be empty, so zero contacts with one group still shows
        // the search view.
        if (uiState.searchParticipants.contacts.isEmpty() && uiState.searchParticipants.groups.isEmpty()) {
            FavouriteAndRecentCallParticipantListView(
                context,
                uiState.favouriteParticipants,
                uiState.recentCallParticipants,
                actionListener
            )
        } else {
            SearchParticipantListView(
                context,
                uiState.searchParticipants,
                actionListener
            )
        }
    }
}
