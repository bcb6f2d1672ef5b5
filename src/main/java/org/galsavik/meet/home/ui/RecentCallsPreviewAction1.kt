/*
 * No-op callback that does nothing when invoked.
 */
package org.galsavik.meet.home.ui

internal object RecentCallsPreviewAction1 : () -> Unit {
    override fun invoke() {
    }
}
