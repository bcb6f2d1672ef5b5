/*
 * Accepts any MeetingDetails and ignores it, so invoking it has no effect.
 */
package org.galsavik.meet.home.ui

import org.galsavik.meet.schedule.model.MeetingDetails

private object UpcomingPreviewDetailsClick : (MeetingDetails) -> Unit {
    override fun invoke(p1: MeetingDetails) {}
}
