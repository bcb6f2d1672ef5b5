/*
 * Singleton no-op action for any place that needs a () -> Unit callback.
 */
package org.galsavik.meet.planmeeting.ui.screens

private object MeetingInfoPreviewEmptyLambda : () -> Unit {
    override fun invoke() {}
}
