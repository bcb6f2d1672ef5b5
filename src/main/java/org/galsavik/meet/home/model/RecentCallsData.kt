/*
 * Immutable state for a paged list of recent calls, whose defaults describe an idle, empty list at
 * page 0.
 */
package org.galsavik.meet.home.model

import org.galsavik.meet.contacts.model.RecentCallHistoryInfo

data class RecentCallsData(
    val loading: Boolean = false,
    val items: List<RecentCallHistoryInfo> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,

    val page: Int = 0
)
