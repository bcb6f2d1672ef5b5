/*
 * A singleton function object that accepts a recent call item and ignores it.
 */
package org.galsavik.meet.home.ui

import org.galsavik.meet.contacts.model.RecentCallHistoryInfo

internal object RecentCallsScreenPreviewOnItemClick : (RecentCallHistoryInfo) -> Unit {
    override fun invoke(item: RecentCallHistoryInfo) {}
}
