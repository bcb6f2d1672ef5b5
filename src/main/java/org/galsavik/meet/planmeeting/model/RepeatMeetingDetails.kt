/*
 * Holds one meeting's repeat settings as mutable fields, with every string defaulting to empty and
 * repeatValue to zero.
 */
package org.galsavik.meet.planmeeting.model

data class RepeatMeetingDetails(
    var frequencyValue: String? = "",
    var repeatValue: Int = 0,
    var selectedDay: String? = "",
    var endDate: String? = "",
    var selectedFromTime: String? = "",
    var selectedStartDate: String? = ""
)
