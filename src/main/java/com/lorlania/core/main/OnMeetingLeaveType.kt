package com.lorlania.core.main

/**
 * Why the local user left the meeting.
 */
enum class OnMeetingLeaveType {
    SELF
}
