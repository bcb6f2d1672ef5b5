/*
 * Builds the InvitationParams used to share a meeting invite from a Conference.Params, the stored
 * user name and login state, and the tenant configuration. constructInvitationParams is the entry
 * point. It calls the private helpers to format the meeting ID, add link, times, duration, topic
 * and state, and passes the other fields through. The time and duration helpers are public so
 * callers can format single values. The object holds no state, so calls need no set order.
 */
package org.galsavik.meet.sharemeeting

import android.content.Context
import com.galsavik.meet.lite.R
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.dashboard.view.activity.presenter.intractor.ILaunchLorlaNiaContactsListener
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.util.MeetingHelper

/**
 * Helper class to construct InvitationParams for sharing meeting invitations.
 */
object InvitationHelper {

    @JvmStatic
    fun constructInvitationParams(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager,
        conferenceParams: Conference.Params,
        launchLorlaNiaContactsListener: ILaunchLorlaNiaContactsListener?,
        lorlaNiaFlag: Int = 0
    ): InvitationParams {
        // Passes the raw meeting ID with a blank as the separator; HelperUtility decides how the
        // characters are grouped.
        val separatedMeetingId =
            HelperUtility.getSeparatedStringWithBlank(conferenceParams.meetingId, ' ')

        // The arguments up to legacyConnect are positional, so their order must match the
        // InvitationParams constructor. The full name joins first and last name with one space,
        // which leaves a trailing space when the last name is empty.
        return InvitationParams(
            "${sharedPreferencesManager.getName} ${sharedPreferencesManager.getLastName}",
            separatedMeetingId,
            conferenceParams.shareLinkPin.orEmpty(),
            conferenceParams.shareLink.orEmpty(), getAddToLorlaNiaURL(conferenceParams),
            getStartTime(conferenceParams.isWebinar, conferenceParams.startDateTime),
            getEndTime(conferenceParams.isWebinar, conferenceParams.endDateTime),
            getMeetingDuration(
                context,
                conferenceParams.startDateTime,
                conferenceParams.endDateTime
            ),
            getTopic(context, conferenceParams.topic, conferenceParams.groupName),
            conferenceParams.legacyConnect,
            // Inviting from contacts needs the tenant feature, the user setting and owner rights
            canInviteLorlaNiaProContacts = TenantConfig.getTenantConfig().contacts.enabled &&
                    sharedPreferencesManager.getIsInviteToScheduleMeetingEnabled && (conferenceParams.isCoHostOwner || conferenceParams.isOwner),
            meetingState = getMeetingState(conferenceParams.isScheduleMeeting),
            isWebinar = conferenceParams.isWebinar,
            onLaunchContactsListener = launchLorlaNiaContactsListener,
            isGuest = sharedPreferencesManager.isLoggedIn.not(),
            isOfficialMeeting = conferenceParams.isSCIOfficial,
            invitedParticipantsCount = lorlaNiaFlag
        )
    }

    /**
     * Only scheduled meetings get an add link: the share link with "shortener" replaced and an
     * isWebinar query appended, e.g. a webinar ends in "&isWebinar=true". A null share link or an
     * unscheduled meeting gives an empty string.
     */
    private fun getAddToLorlaNiaURL(conferenceParams: Conference.Params): String {
        return if (conferenceParams.isScheduleMeeting) conferenceParams.shareLink?.replace(
            "shortener",
            "addtojiomeet"
        )?.plus("&isWebinar=${conferenceParams.isWebinar}").orEmpty() else ""
    }

    private fun getMeetingState(isScheduleMeeting: Boolean): MeetingState {
        return if (isScheduleMeeting) MeetingState.SCHEDULED else MeetingState.ONGOING
    }

    /**
     * The !! depends on the isValidAndNotEmpty check passing. Otherwise the topic falls back to a
     * localized "group's app meeting" phrase, where a null group name prints as "null".
     */
    private fun getTopic(context: Context, topic: String?, groupName: String?): String {
        return if (topic.isValidAndNotEmpty()) topic!!
        else "${groupName}'s ${context.getStringByLocale(R.string.app_name)} ${
            context.getStringByLocale(
                R.string.meeting
            )
        }"
    }

    /**
     * Meetings that are not livestreams get a formatted time string, and livestreams get the raw
     * string, or empty when it is null. The SciVC tenant formats with getCurrentTime instead of
     * the share-date format.
     */
    fun getStartTime(isLivestream: Boolean, scheduleMeeting: String?): String {
        if (TenantConfig.getTenantConfig().isSciVC)
            return if (isLivestream.not()) DateTimeUtility.getCurrentTime(scheduleMeeting)
            else scheduleMeeting.orEmpty()
        return if (isLivestream.not()) DateTimeUtility.getDateInShareFormat(scheduleMeeting)
            else scheduleMeeting.orEmpty()
    }

    /**
     * Uses the same branching as getStartTime, applied to the end time string.
     */
    fun getEndTime(isLivestream: Boolean, scheduleMeeting: String?): String {
        if (TenantConfig.getTenantConfig().isSciVC)
            return if (isLivestream.not()) DateTimeUtility.getCurrentTime(scheduleMeeting)
            else scheduleMeeting.orEmpty()
        return if (isLivestream.not()) DateTimeUtility.getDateInShareFormat(scheduleMeeting)
            else scheduleMeeting.orEmpty()
    }

    /**
     * Returns empty when there is no valid end time. Otherwise it parses both strings and passes
     * the end date before the start date to getDuration; the start string is parsed without a
     * validity check.
     */
    fun getMeetingDuration(
        context: Context?,
        scheduleStartTime: String?,
        scheduleEndTime: String?
    ): String {
        return if (scheduleEndTime.isValidAndNotEmpty()) DateTimeUtility.getDuration(
            context,
            MeetingHelper.stringToDate(scheduleEndTime),
            MeetingHelper.stringToDate(scheduleStartTime)
        ) else ""
    }

}
