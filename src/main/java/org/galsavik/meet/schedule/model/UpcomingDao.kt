/*
 * Pairs a list of meeting details with a moreAvailable flag; neither has a default, so both must
 * be given when constructing it.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class UpcomingDao(
    @SerializedName("moreAvailable") val moreAvailable: Boolean,
    @SerializedName("meetingDetails") val meetingDetails: List<MeetingDetails>
) : Parcelable
