/*
 * Renders one PollItemView per poll in the UI state as a lazy list item, so an instance can be
 * passed anywhere a LazyListScope builder lambda is expected. Every item gets the same context,
 * listener and selected-options map.
 */
package org.galsavik.meet.webinar.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import org.galsavik.meet.webinar.listener.PollActionListener
import org.galsavik.meet.webinar.viewmodel.PollsUiState

internal class PollsDialogContentItems(
    private val pollsUiState: PollsUiState,
    private val context: Context,
    private val pollActionListener: PollActionListener,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) = lazyColumn.items(pollsUiState.polls) {
        PollItemView(
            context = context,
            poll = it,
            ownerId = pollsUiState.ownerId.orEmpty(),
            pollSelectedOptions = pollsUiState.pollsSelectedOptions,
            pollActionListener = pollActionListener,
        )
    }
}
