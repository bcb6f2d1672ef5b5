/*
 * Lazy-list item content that shows the recent call at the given index and asks for the next page
 * when the last item is composed.
 */
package org.galsavik.meet.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.home.model.RecentCallsData

internal class RecentCallItemContent(
    private val data: RecentCallsData,
    private val onNavigateToChat: (RecentCallHistoryInfo) -> Unit, private val onLoadNextItems: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        RecentCallItem(data.items[index], onNavigateToChat)
        // Request the next page once the last item is shown
        if (index >= data.items.size.dec() && !data.endReached && !data.loading) {
            onLoadNextItems()
        }
    }
}
