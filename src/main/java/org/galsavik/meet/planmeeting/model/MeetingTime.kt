/*
 * Holds a plain hour and minute pair; neither value is range-checked.
 */
package org.galsavik.meet.planmeeting.model

data class MeetingTime(val hour: Int,
                       val minute: Int)
