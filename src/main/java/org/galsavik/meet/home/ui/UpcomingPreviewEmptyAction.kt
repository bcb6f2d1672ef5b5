/*
 * A no-argument callback whose invocation does nothing at all.
 */
package org.galsavik.meet.home.ui

private object UpcomingPreviewEmptyAction : () -> Unit {
    override fun invoke() {}
}
