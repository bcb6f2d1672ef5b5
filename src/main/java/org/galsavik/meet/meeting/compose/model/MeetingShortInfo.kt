/*
 * Holds the strings and flags that summarise one meeting; start time and duration are kept as
 * ready-made text, not numbers.
 */
package org.galsavik.meet.meeting.compose.model

/**
 * repeatIcon is optional and defaults to null when the caller passes nothing.
 */
data class MeetingShortInfo(val isVisibleRecordingIcon: Boolean,
                            val isMeetingActive: Boolean,
                            val meetingHostName: String,
                            val meetingTitle: String,
                            val meetingStartTime: String,
                            val meetingDuration: String,
                            val startJoinMeetingText: String,
                            val repeatIcon: Int? = null)
