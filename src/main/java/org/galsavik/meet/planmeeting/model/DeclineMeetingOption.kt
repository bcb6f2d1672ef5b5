/*
 * Decline choice: not recurring, with series option "current" by default.
 */
package org.galsavik.meet.planmeeting.model

data class DeclineMeetingOption(
    var isRecurring: Boolean = false,
    var seriesOption: String = "current"
)
