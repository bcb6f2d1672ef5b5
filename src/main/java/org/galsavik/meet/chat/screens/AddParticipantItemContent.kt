/*
 * Returns a LazyItemScope lambda that captures the given state and listener. When composed, it
 * chooses one of five displays and passes the listener down to the list views.
 */
package org.galsavik.meet.chat.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.galsavik.meet.chat.listener.AddParticipantDialogListener
import org.galsavik.meet.chat.viewmodel.AddParticipantUiState
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant

// Item content of the participant list: search results while searching, suggestions otherwise.
internal fun AddParticipantItemContent(
  uiState: AddParticipantUiState,
  actionListener: AddParticipantDialogListener
): @Composable LazyItemScope.() -> Unit = {
  if (uiState.isShowingSearchToolbar && uiState.searchText.isNotEmpty()) {
    // While a search is loading, a centered spinner spanning the parent width replaces any earlier
    // results.
    if (uiState.isSearchLoaderShown) {
      Box(modifier = Modifier.fillParentMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.padding(16.dp),
            color = colorPrimaryVariant
        )
      }
    } else {
      // An empty result list shows the empty-list text for the current query.
      if (uiState.searchedParticipantList.isEmpty()) {
        EmptyListTextView(modifier = Modifier.fillParentMaxWidth(), searchText = uiState.searchText)
      } else {
        SearchParticipantListView(uiState.searchedParticipantList, actionListener)
      }
    }
  } else {
    // This branch runs when the toolbar is hidden or the query is empty. Clearing the query
    // therefore falls back to suggestions even while the toolbar stays open.
    if (uiState.suggestedParticipantList.isEmpty()) {
      // Empty suggestions reuse the same empty-list view, and the search text passed here may be
      // empty.
      EmptyListTextView(modifier = Modifier.fillParentMaxWidth(), searchText = uiState.searchText)
    } else {
      SuggestedParticipantListView(uiState.suggestedParticipantList, actionListener)
    }
  }
}
