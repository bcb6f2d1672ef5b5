/*
 * Holds the strings call and meeting, plus a source-retained StringDef annotation that limits
 * annotated Strings to those two.
 */
package org.galsavik.meet.meeting.model

import androidx.annotation.StringDef

class MeetingType {

    companion object {
        const val MEETING_TYPE_CALL = "call"
        const val MEETING_TYPE_MEETING = "meeting"
    }

    @StringDef(
        MEETING_TYPE_CALL,
        MEETING_TYPE_MEETING
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class MeetingType
}
