package org.galsavik.meet.schedule.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import sa.b

/**
 * No defaults here: moreAvailable and meetingDetails must both be supplied on construction.
 */
@Parcelize
data class UpcomingDao(
    @b("moreAvailable") val moreAvailable: Boolean,
    @b("meetingDetails") val meetingDetails: List<MeetingDetails>
) : Parcelable
