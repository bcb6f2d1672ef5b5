/*
 * Integer codes for how a meeting repeats, from NEVER at 0 up to MONTHLY at 3, plus a marker
 * annotation for them.
 */
package org.galsavik.meet.dashboard.view.activity.diffUtil

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class RepeatingMeetingValues {
    companion object {
        const val NEVER = 0

        const val DAILY = 1

        const val WEEKLY = 2

        const val MONTHLY = 3
    }

    /**
     * Source retention drops the marker after compilation, so nothing can read it at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RepeatingMeeting
}
