/*
 * When invoked, asks the fragment's view model to load the first page, passing the fragment's
 * limit and true.
 */
package org.galsavik.meet.contacts.ui.fragment

internal class ViewCreatedContent(private val recentCallHistoryFragment: RecentCallHistoryFragment
): () -> Unit {
    override fun invoke() {
        recentCallHistoryFragment.viewModel.loadFirstPageItems(recentCallHistoryFragment.limit, true)
    }
}
