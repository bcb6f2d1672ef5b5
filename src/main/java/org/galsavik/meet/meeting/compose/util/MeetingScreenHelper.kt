/*
 * Builds the text and icons for meeting list rows from MeetingDetails, and opens the dialogs and
 * screens that the meetings screen needs. The context supplies string resources and the hosting
 * activity. The view model handles tracking, refetching, join lookups and preferences. Joining
 * runs in two steps: onJoinMeeting only asks the view model for details, and the MeetingEvents
 * that onMeetingEventReceived handles decide what opens. A JoinMeetingEvent goes through
 * checkForJoinMeeting's device check and then launchJoinMeetingScreen, which opens the new join
 * activity for lawyer users and the start-meeting dialog for everyone else. No state is kept
 * beyond the constructor values and the activity looked up at construction.
 */
package org.galsavik.meet.meeting.compose.util

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.launchSessionsScreen
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.meeting.compose.model.MeetingInfoArgs
import org.galsavik.meet.meeting.compose.model.MeetingShortInfo
import org.galsavik.meet.meeting.compose.viewmodel.MeetingEvent
import org.galsavik.meet.meeting.compose.viewmodel.MeetingsScreenViewModel
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.ui.JoinMeetingNewActivity
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.meeting.utils.canDisplayStartsInTime
import org.galsavik.meet.meeting.utils.getStartingTimeInMinutes
import org.galsavik.meet.meeting.utils.hasMeetingEnded
import org.galsavik.meet.meeting.utils.hostName
import org.galsavik.meet.meeting.utils.isAgoraMeeting
import org.galsavik.meet.meeting.utils.isNotRepeatMeeting
import org.galsavik.meet.meeting.utils.isOnGoing
import org.galsavik.meet.meeting.utils.isOwner
import org.galsavik.meet.meeting.utils.isWebinar
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption
import org.galsavik.meet.planmeeting.ui.MeetingInfoFragment
import org.galsavik.meet.planmeeting.ui.PlanMeetingFragment
import org.galsavik.meet.planmeeting.util.EditMeetingListener
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.view.activity.AddOrTransferCallFragment
import timber.log.Timber

/**
 * ownerId is passed to isOwner and hostName, so it decides both the Start/Join label and the host
 * name shown on each row.
 */
class MeetingScreenHelper(private val context: Context,
                          private val ownerId: String?,
                          private val meetingsScreenViewModel: MeetingsScreenViewModel) {


    /**
     * Resolved once, when the helper is built, and used only by checkForJoinMeeting and
     * launchStartMeetingScreen; the other methods look the activity up again on each call. When it
     * is null, those two paths show no fragment.
     */
    private val activityContext = Extensions.getAppCompatActivity(context)

    /**
     * A repeating meeting always gets the repeat icon, even if it is a webinar. A one-off webinar
     * gets the webinar icon, and any other one-off meeting gets null, meaning no icon.
     */
    private fun getMeetingRepeatIcon(meetingDetails: MeetingDetails): Int? {
        val icon = if (meetingDetails.isNotRepeatMeeting()) {
            if (meetingDetails.isWebinar()) {
                R.drawable.ic_icon_webinar
            } else null
        } else R.drawable.ic_icon_repeatmeeting

        return icon
    }


    /**
     * The owner sees Start only while the meeting is not yet ongoing; once it is ongoing, and for
     * anyone who is not the owner, the label is Join.
     */
    private fun getMeetingStartJoinText(meetingDetails: MeetingDetails): String {
        val startOrJoin = if (meetingDetails.isOwner(ownerId) && !meetingDetails.isOnGoing()) {
            R.string.start
        } else R.string.join

        return context.getString(startOrJoin)
    }

    /**
     * Only call-type meetings (matched case-insensitively, so "CALL" also counts) with host info
     * get a built title; every other case falls back to topic, or an empty string.
     */
    private fun getMeetingTitle(meetingDetails: MeetingDetails): String {
        val hostInfo = meetingDetails.hostInfo
        var meetingTitle = ""

        if (meetingDetails.meetingType.equals("call", ignoreCase = true)) {
            meetingTitle =
                if (hostInfo != null) {
                    // With no title, the host's name is resolved through local synced contacts and
                    // wrapped in the ad hoc topic string.
                    if (meetingDetails.title.isNullOrEmpty()) {
                        val name = hostInfo.name
                        val lastName = hostInfo.lastname
                        val callName = HelperUtility.getFullNameOfLocalSyncContact(
                            name,
                            lastName,
                            context
                        )

                        context.getString(R.string.meetings_adhoc_meeting_topic, callName)
                    } else {

                        // A groupId that is neither empty nor "0" marks a group call, whose title
                        // is wrapped in the ad hoc topic string; otherwise the raw title is shown
                        // as is.
                        if (!meetingDetails.groupId.isNullOrEmpty() && !meetingDetails.groupId.equals(
                                "0"
                            )
                        ) {
                            context.getString(
                                R.string.meetings_adhoc_meeting_topic,
                                meetingDetails.title
                            )
                        } else {
                            meetingDetails.title.orEmpty()
                        }

                    }
                } else {
                    meetingDetails.topic ?: ""
                }
        } else {
            meetingTitle = meetingDetails.topic ?: ""
        }

        return meetingTitle
    }

    /**
     * The ongoing state takes priority over the starts-in countdown; when neither applies, the
     * label is empty.
     */
    private fun getMeetingStartTime(meetingDetails: MeetingDetails): String {
        return when {
            meetingDetails.isOnGoing() -> {
                context.getString(R.string.meetings_ongoing)
            }
            meetingDetails.canDisplayStartsInTime() -> {
                context.getString(
                    R.string.meetings_starts_in,
                    meetingDetails.getStartingTimeInMinutes().toString()
                )
            }
            else -> ""
        }
    }

    /**
     * Start and end each prefer their updated time and fall back to the original on their own, so
     * a meeting with only an updated start shows the new start and the original end.
     */
    private fun getMeetingDuration(meetingDetails: MeetingDetails): String = context.getString(
        R.string.meetings_from_to_To,
        DateTimeUtility.getEndCurrentTime(meetingDetails.updatedStartTime ?: meetingDetails.startTime),
        DateTimeUtility.getEndCurrentTime(meetingDetails.updatedEndTime ?: meetingDetails.endTime)
    )


    /**
     * The recording icon stays hidden while the meeting is ongoing, even if it is recorded. A
     * meeting counts as active if it has not ended or the isMeetingActive flag is set;
     * upcomingMeetingText counts meetings with this same test.
     */
    fun getMeetingShortInfo(meetingDetails: MeetingDetails): MeetingShortInfo {
        return MeetingShortInfo(
            isVisibleRecordingIcon = meetingDetails.isRecorded && !meetingDetails.isOnGoing(),
            isMeetingActive = (!meetingDetails.hasMeetingEnded() || meetingDetails.isMeetingActive),
            meetingHostName = meetingDetails.hostName(context, ownerId),
            meetingTitle = getMeetingTitle(meetingDetails),
            meetingStartTime = getMeetingStartTime(meetingDetails),
            meetingDuration = getMeetingDuration(meetingDetails),
            startJoinMeetingText = getMeetingStartJoinText(meetingDetails),
            repeatIcon = getMeetingRepeatIcon(meetingDetails)
        )
    }

    /**
     * The plan-meeting event is tracked before the activity lookup, so it is recorded even when no
     * activity resolves and nothing opens.
     */
    fun launchCreateMeetingScreen(selectedCalendarDate: CalendarDay) {
        meetingsScreenViewModel.trackPlanMeetingEvent()
        val bundle = Bundle().apply {
            putParcelable("EXTRA_SELECTED_CALENDAR_DATE", selectedCalendarDate)
        }

        Extensions.getAppCompatActivity(context)?.apply {
            PlanMeetingFragment::class.java.newInstance().apply {
                arguments = bundle
            }.show(supportFragmentManager, "PlanMeetingFragment")
        }
    }

    fun launchMeetingInfoScreen(meetingDetails: MeetingDetails) {
        // Declared before the listener exists and assigned once the fragment is built, so the
        // editMeeting callback can dismiss the very dialog it belongs to.
        var infoFragment: DialogFragment? = null
        val meetingInfoArgs = MeetingInfoArgs(meetingDetails, null, false)
        val meetingInfoFragment =
            MeetingInfoFragment(
                meetingInfoArgs,
                object : EditMeetingListener {
                    override fun editMeeting(
                        isUpdateMeeting: Boolean,
                        updatePayloadMeeting: MeetingDetails?,
                        declinedUserIds: ArrayList<String>?,
                        option: DeclineMeetingOption?,
                        currentDate: String?
                    ) {
                        Timber.d("~~ Current Date: $currentDate, isUpdateMeeting: $isUpdateMeeting")
                        // Only an update opens the plan screen. When option is null, the series
                        // option defaults to "all"; the declined ids and current date are passed
                        // on as received, nulls included.
                        if (isUpdateMeeting) {
                            val bundle = Bundle().apply {
                                putParcelable(
                                    "EXTRA_UPDATE_PAYLOAD",
                                    updatePayloadMeeting
                                )
                                putStringArrayList("EXTRA_DECLINED_USER_IDS", declinedUserIds)
                                putString("EXTRA_EDIT_MEETING_OPTION", option?.seriesOption ?: "all")
                                putString("EXTRA_EDIT_MEETING_CURRENT_DATE", currentDate)
                            }
                            Extensions.getAppCompatActivity(context)?.apply {
                                PlanMeetingFragment::class.java.newInstance().apply {
                                    arguments = bundle
                                }.show(supportFragmentManager, "PlanMeetingFragment")
                            }
                            // The info dialog is dismissed 500 ms after the plan screen is shown,
                            // inside viewModelScope, so the delay is cancelled if the view model
                            // is cleared. dismissAllowingStateLoss avoids an exception if the
                            // activity state has already been saved.
                            meetingsScreenViewModel.viewModelScope.launch {
                                delay(500L)
                                infoFragment?.dismissAllowingStateLoss()
                            }
                        }
                    }

                    override fun onCancelFutureOccurrences() {
                        // Cancelling future occurrences and updating details both trigger the same
                        // refetch for the selected date with true.
                        meetingsScreenViewModel.fetchMeetingsBySelectedDate(true)
                    }

                    override fun updateMeetingDetails() {
                        meetingsScreenViewModel.fetchMeetingsBySelectedDate(true)
                    }

                }
            )

        infoFragment = meetingInfoFragment
        // The Hilt fragment context wraps the hosting activity
        val activity = (context as? ViewComponentManager.FragmentContextWrapper)?.baseContext as AppCompatActivity
        meetingInfoFragment.show(activity.supportFragmentManager, "MeetingInfoDialogFragment")
    }

    /**
     * When offline, only the network toast is shown. No branch here opens a meeting screen
     * directly except the webinar sessions screen; the other paths only request details from the
     * view model.
     */
    fun onJoinMeeting(meetingDetails: MeetingDetails) {
        if (Extensions.isInternetAvailable(context)) {
            // SciVC tenants always take the official-details route, whether or not the meeting is
            // a webinar.
            if (TenantConfig.tenantConfig.isSciVC) {
                // Get SciVC meeting details.
                meetingsScreenViewModel.getOfficialMeetingDetails(meetingDetails)
            } else {
                // A webinar whose sessions object or enabled flag is null counts as having
                // sessions disabled and goes through the normal room lookup.
                val isWebinarAndSessionIsEnabled = meetingDetails.isWebinar() && (meetingDetails.webinar?.sessions?.enabled ?: false)
                if (isWebinarAndSessionIsEnabled) {
                    Extensions.getAppCompatActivity(context)?.let {
                        launchSessionsScreen(it, false, meetingDetails._id)
                    }
                } else {
                    meetingsScreenViewModel.getRoomDetails(meetingDetails, null)
                }
            }
        } else {
            CustomView.showNetworkErrorToast(context)
        }
    }

    /**
     * The speaker count falls back to 0 when the response has none. It is copied onto
     * joinMeetingDetails before any branch, so every join path carries it.
     */
    private fun checkForJoinMeeting(decodeShortUrlResponse : DecodeShortUrlResponse, joinMeetingDetails: JoinMeetingDetails) {
        val roomSpeakerCount = decodeShortUrlResponse.speakerCount ?: 0

        // Send Room speakerCount
        joinMeetingDetails.roomSpeakerCount = roomSpeakerCount

        // Count the other devices already in the meeting
        val numberOfDevicesEngaged =
            decodeShortUrlResponse.deviceIds?.let {
                // Counts the response's device ids against this device's id, which is an empty
                // string when unknown. A response without deviceIds gives 0 and so takes the plain
                // join branch.
                Extensions.getOtherDevicesCountInMeeting(
                    it,
                    meetingsScreenViewModel.preferencesManager.getDeviceId ?: ""
                )
            } ?: 0

        // Any notification for this meeting is cancelled before a screen opens, on both branches.
        NotificationHelper.cancelNotification(context, decodeShortUrlResponse.meetingId)
        // Non-lawyer users with a resolved activity get the add-or-transfer sheet, and the return
        // ends the method there. Lawyer users, and non-lawyer users when activityContext is null,
        // fall through to the normal join screen.
        if (numberOfDevicesEngaged > 0) {

            // if already engaged, launch AddOrTransfer Sheet
            val bundle = Bundle().apply {
                val fullName = HelperUtility.getFullNameOfLocalSyncContact(
                    meetingsScreenViewModel.preferencesManager.getName,
                    meetingsScreenViewModel.preferencesManager.getLastName,
                    context
                )
                // The user's full name from preferences fills userName, joiningName and topic
                // alike. The hash is read from the room URL's query parameters only when room
                // details are present, otherwise it is null. A null isWaitingRoom becomes false.
                val model = AddOrTransferCallModel(
                    userId = decodeShortUrlResponse.userId,
                    hash = decodeShortUrlResponse.decodeShortRoomDetails?.let {
                        HelperUtility.extractMeetingQueryParams(it.roomUrl).hash
                    },
                    extension = joinMeetingDetails.extension,
                    userName = fullName,
                    pin = joinMeetingDetails.pin,
                    joiningName = fullName,
                    topic = fullName,
                    legacyConnect = decodeShortUrlResponse.legacyConnect,
                    isWaitingRoom = decodeShortUrlResponse.isWaitingRoom ?: false,
                    mGroupName = decodeShortUrlResponse.topic
                )
                putParcelable("addOrTransferCallModel", model)
            }
            if (!meetingsScreenViewModel.preferencesManager.getIsAORLawyerUser) {
                // open AddOrTransferCallFragment for non lawyer user
                activityContext?.let {
                    AddOrTransferCallFragment::class.java.newInstance().apply {
                        arguments = bundle
                    }.show(it.supportFragmentManager, "AddOrTransferCallFragment")
                    return
                }
            }
            launchJoinMeetingScreen(joinMeetingDetails)
        } else {
            // isAgoraMeeting is set only on this branch; the engaged branch passes
            // joinMeetingDetails on without setting it.
            joinMeetingDetails.isAgoraMeeting = decodeShortUrlResponse.isAgoraMeeting()
            // if not engaged, join with current id
            launchJoinMeetingScreen(joinMeetingDetails)
        }
    }

    /**
     * The lawyer-user preference decides the screen: lawyers get JoinMeetingNewActivity with
     * canShowCaseDetails set to true, and everyone else gets the start-meeting dialog.
     */
    private fun launchJoinMeetingScreen(joinMeetingDetails: JoinMeetingDetails) {
        if (meetingsScreenViewModel.preferencesManager.getIsAORLawyerUser) {
            // open JoinMeetingNewActivity for lawyer user
            val bundle = bundleOf(
                "canShowCaseDetails" to true,
                "joinMeetingDetails" to joinMeetingDetails
            )

            // START NEW JOIN ACTIVITY
            Extensions.getAppCompatActivity(context)?.openActivity(JoinMeetingNewActivity::class.java, bundle)
        } else
            launchStartMeetingScreen(joinMeetingDetails)
    }


    /**
     * The meeting details, the network error listener and the NewUi style are all applied to the
     * same instance after show() is called. Nothing is shown when activityContext is null.
     */
    private fun launchStartMeetingScreen(joinMeetingDetails: JoinMeetingDetails) {
        activityContext?.let {
            StartMeetingDialogFragment::class.java.newInstance()
                .also { startMeetingFragment ->
                    startMeetingFragment.show(
                        it.supportFragmentManager,
                        "StartMeetingDialogFragment"
                    )
                    startMeetingFragment.setMeetingDetails(
                        joinMeetingDetails,
                        networkErrorListener = object : StartMeetingDialogFragment.NetworkErrorListener {
                            override fun onError(error: NetworkError) {
                            }
                        }
                    )
                    startMeetingFragment.setStyle(
                        DialogFragment.STYLE_NORMAL,
                        R.style.Theme_App_NewUi
                    )
                }
        }
    }


    /**
     * JoinMeetingBeforeHostEvent skips the device check and goes straight to
     * launchJoinMeetingScreen, while JoinMeetingEvent runs checkForJoinMeeting first.
     */
    fun onMeetingEventReceived(event: MeetingEvent) {
        when (event) {
            MeetingEvent.InvalidJoinMeetingUrlEvent -> {
                CustomView.ShowToast(
                    context,
                    context.getString(R.string.meeting_url_validation)
                )
            }

            is MeetingEvent.MessageEvent -> {
                CustomView.ShowToast(context, event.message)
            }

            is MeetingEvent.ShowInvitesCountDialogEvent -> {
                // When the event carries error text, that text becomes the dialog title; otherwise
                // the title is the meeting-added string.
                val title = event.error ?: context.getString(R.string.meeting_added)
                CustomView.showsInvitesCountDialog(
                    context,
                    title,
                    null
                )
            }

            is MeetingEvent.JoinMeetingBeforeHostEvent -> {
                launchJoinMeetingScreen(event.joinMeetingDetails)
            }

            is MeetingEvent.JoinMeetingEvent -> {
                checkForJoinMeeting(event.decodeShortUrlResponse, event.joinMeetingDetails)
            }
        }
    }

    /**
     * Counts meetings that have not ended or are flagged active, the same test getMeetingShortInfo
     * uses for isMeetingActive. For example, three meetings where one has ended and is not flagged
     * active give a count of 2.
     */
    fun upcomingMeetingText(meetings: List<MeetingDetails>, selectedDay: CalendarDay): String {
        val upcomingTodayMeetingCount = meetings.count { meeting ->
            !meeting.hasMeetingEnded() || meeting.isMeetingActive
        }

        val upcomingCountTodayMeetings: String

        // Only today shows a count: 0 gives the no-upcoming text, 1 gives the singular form, and 2
        // or more give the plural form with the number. Any other day shows the dated label, and
        // the count is ignored.
        when (selectedDay == CalendarDay.today()) {
            true -> {
                upcomingCountTodayMeetings = if (upcomingTodayMeetingCount > 0) {
                    if (upcomingTodayMeetingCount == 1) {
                        context.getString(
                            R.string.upcoming_meetings_today_singular,
                            upcomingTodayMeetingCount.toString()
                        )
                    } else {
                        context.getString(
                            R.string.upcoming_meetings_today,
                            upcomingTodayMeetingCount.toString()
                        )
                    }
                } else {
                    context.getString(R.string.no_upcoming_meetings)
                }
            }
            false -> {
                upcomingCountTodayMeetings =
                    context.getString(
                        R.string.meetings_on_date,
                        MeetingHelper.getDisplayDate(selectedDay)
                    )
            }
        }

        return upcomingCountTodayMeetings
    }
}
