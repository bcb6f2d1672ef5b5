package org.galsavik.meet.contacts.ui.fragment

import androidx.compose.runtime.Composable

internal class ViewCreatedContent(private val recentCallHistoryFragment: RecentCallHistoryFragment
): (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Requests the first page with the fragment's current limit; this body runs again on every
        // recomposition.
        recentCallHistoryFragment.viewModel.loadFirstPageItems(recentCallHistoryFragment.limit, true)
    }
}
