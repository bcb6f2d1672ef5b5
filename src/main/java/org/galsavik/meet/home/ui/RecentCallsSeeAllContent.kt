/*
 * Lazy-list item that shows a see-all entry, wired to the given context and callback, only when
 * enough recent calls are loaded.
 */
package org.galsavik.meet.home.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.galsavik.meet.home.model.RecentCallsData

internal class RecentCallsSeeAllContent(
    private val data: RecentCallsData,
    private val context: Context,
    private val onShowRecentCalls: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // With exactly 8 items nothing is shown, and 9 or more show the entry.
        if (data.items.size > 8) {
            SeeAll(context, onShowRecentCalls)
        }
    }
}
