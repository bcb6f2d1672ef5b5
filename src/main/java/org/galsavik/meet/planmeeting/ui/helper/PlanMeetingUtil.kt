/*
 * Helpers for the plan-meeting screen that turn durations, contacts and repeat settings into
 * display text and chips, and that decide whether a meeting may be created or updated.
 * createUpdateMeeting reads the view model's current uiState once and runs its checks in a fixed
 * order. Only the first failing check shows a message; if none fails, the view model sends the
 * request. Errors returned by that request are moved onto the main dispatcher and mapped by HTTP
 * status. The two date checks compare against the current time cut down to the whole minute.
 */
package org.galsavik.meet.planmeeting.ui.helper

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.galsavik.meet.lite.R
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.calendarInstance
import org.galsavik.meet.common.extensions.formatDate
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.logout
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.model.MeetingTime
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.planmeeting.util.ValidParticipantHelper
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel
import org.galsavik.meet.schedule.model.HostInfo
import org.galsavik.meet.search.models.Contact

/**
 * Hour text is used only when hour is positive: 1 h 30 min goes through hours_mins with "1" and
 * "30", and 0 h 45 min goes through mins with "45". A zero or negative hour also gets the
 * minutes-only text.
 */
fun convertMeetingDurationIntoText(context: Context,meetingTime: MeetingTime): String {
    return if((meetingTime.hour>0)) {
         context.getString(R.string.hours_mins,meetingTime.hour.toString(),meetingTime.minute.toString())
    }else
    {
        context.getString(R.string.mins,meetingTime.minute.toString())
    }
}


/**
 * The connectivity check comes first, then participant validity, and the remaining conditions are
 * tried in the else-if order below. This means a restricted meeting with no invitees is reported
 * before a past start time.
 */
fun createUpdateMeeting(context: Context,planMeetingViewModel: PlanMeetingViewModel,scheduledTime:Calendar) {
    if(Extensions.isInternetAvailable(context)) {
        val state = planMeetingViewModel.uiState.value
        if (ValidParticipantHelper.checkInvitedParticipantValid(
                context,
                planMeetingViewModel.preferencesManager,
                state.meetingSettings.allowParticipantsOnlyFromMyOrganisation,
                state.inviteParticipantList
            )
        ) {
            val subject =
                MeetingHelper.prepareSubjectName(
                    state.meetingTopic,
                    context,
                    planMeetingViewModel.preferencesManager
                )
            // Holds the recurrence end date as a Calendar for repeating meetings. It is null for
            // NEVER, which skips the end-date check further down.
            val today = if (state.repeatMeetingData.frequency == RepeatMeetingFrequency.NEVER)
                null
            else {
                state.repeatMeetingData.endDateInMillis.calendarInstance()
            }
            // A restricted meeting needs at least one invited participant.
            if (state.meetingSettings.isRestrictedMeeting && state.inviteParticipantList.isEmpty()) {
                CustomView.showMessage(context, context.getString(R.string.invite_participants))
                    .show()
            } else if (!state.isUpdate && !isValidMeetingStartDateTime(state.meetingStartDateTime)) {
                // A new meeting must start in a minute after the current one.
                CustomView.ShowToast(
                    context,
                    context.getString(R.string.cannot_create_meeting_for_past_time)
                )
            } else if (state.isUpdate && !isValidStartMeetingDateTime(
                    scheduledTime,
                    state.meetingStartDateTime
                )
            ) {
                // For an update, isValidStartMeetingDateTime decides, so a meeting that has
                // already started may keep its original start time.
                CustomView.ShowToast(
                    context,
                    context.getString(R.string.cannot_create_meeting_for_past_time)
                )
            } else if (subject.isNotBlank() && subject.length > 100) {
                // A subject longer than 100 characters is rejected; 100 characters exactly is
                // accepted.
                CustomView.ShowShortToast(
                    context,
                    context.getString(R.string.plan_a_meeting_topic_length_error)
                )
            } else if (today != null && today.before(state.meetingStartDateTime)) {
                // Fires when the recurrence ends before the first start. For example, an end on
                // the 5th with a start on the 6th shows the dialog instead of sending.
                CustomView.showDialogWithTitleOkButton(
                    context,
                    context.getString(R.string.fault_recurring_rule),
                    context.getString(R.string.alert_message)
                )
            } else {
                // The lambda runs on a network error. Launching in viewModelScope on
                // Dispatchers.Main keeps the toasts, dialogs and logout in handleOnErrorException
                // on the main thread.
                planMeetingViewModel.requestCreateUpdateMeeting(
                    subject
                ) { networkError ->
                    planMeetingViewModel.viewModelScope.launch(Dispatchers.Main) {
                        handleOnErrorException(
                            context,
                            planMeetingViewModel.preferencesManager,
                            networkError
                        )
                    }
                }
            }
        }
    }
    else{
        CustomView.showNetworkErrorToast(context)
    }
}

private fun handleOnErrorException(
    context: Context,
    preferencesManager: SharedPreferencesManager,
    e: NetworkError,
) {

    // Maps the status code to one user reaction. Each branch uses the server's errorMessage except
    // the 502/503 branch, which uses a fixed string.
    when (e.errorCode) {
        HttpURLConnection.HTTP_FORBIDDEN -> {
            // A 403 logs the user out and passes the server message on.
            context.logout(preferencesManager, false, e.errorMessage, true)
        }

        HttpURLConnection.HTTP_UNAVAILABLE, HttpURLConnection.HTTP_BAD_GATEWAY -> {
            CustomView.ShowShortToast(
                context,
                context.getString(R.string.server_down)
            )

        }

        409 -> {//EDITING_CONFLICT
            CustomView.showDialogWithTitleOkButton(
                context,
                e.errorMessage,
                context.getString(R.string.editing_conflict)
            )
        }
        // Covers 429, 412 and 400, which show the server message as a short toast.
        429,
        HttpURLConnection.HTTP_PRECON_FAILED, HttpURLConnection.HTTP_BAD_REQUEST
        -> CustomView.ShowShortToast(context, e.errorMessage)
        else -> {
            // Any other code is only logged, so the user sees no feedback.
            Log.e("PlanMeetingActivity", "Error Code " + e.errorCode)
            Log.e("PlanMeetingActivity", "Error " + e.errorMessage)
        }
    }
}


/**
 * If the original time is still ahead of now, the new time must also be ahead of now. Otherwise
 * the new time must be at or after the original. For example, with a 10:00 meeting and now 10:15,
 * a new time of 10:00 passes and 9:55 fails.
 */
fun isValidStartMeetingDateTime(
    meetingScheduledDateTime: Calendar,
    newTimeToScheduleMeeting: Calendar
): Boolean {
    var result = false
    // Zeroing seconds and milliseconds makes "now" the start of the current minute.
    val currentDateTime = Calendar.getInstance(TimeZone.getDefault())
    currentDateTime[Calendar.SECOND] = 0
    currentDateTime[Calendar.MILLISECOND] = 0

    result = if (meetingScheduledDateTime.after(currentDateTime)) {
        newTimeToScheduleMeeting.after(currentDateTime)
    } else
        newTimeToScheduleMeeting >= meetingScheduledDateTime


    return result
}

fun isValidMeetingStartDateTime(startDateTime: Calendar): Boolean {
    val currentDateTime = Calendar.getInstance(TimeZone.getDefault())
    currentDateTime[Calendar.SECOND] = 0
    currentDateTime[Calendar.MILLISECOND] = 0
    // With now at 10:15:40, the cut-down value is 10:15:00. A start at 10:15:00 is not after it
    // and fails, while 10:16:00 passes.
    return startDateTime.after(currentDateTime)
}

/**
 * Fallback order is full name, then email, then phone number. The phone number is returned even
 * when it is empty.
 */
fun getTitleFromContact(context: Context, contact: Contact): String {
    return if (contact.name.isValidAndNotEmpty()) {
        HelperUtility.getFullNameOfLocalSyncContact(
            contact.name,
            contact.lName,
            context
        )
    } else if (contact.email.isValidAndNotEmpty()) {
        contact.email
    } else {
        contact.phoneNo
    }
}

/**
 * Values are visited in the map's insertion order and keys are ignored. Values of any other type
 * are skipped without notice.
 */
fun getChipDataList(
    context: Context,
    list: LinkedHashMap<String, Any>,
): List<ChipData> {
    val allListDataToShow: MutableList<ChipData> = ArrayList()

    for ((_, value) in list.entries) {
        when (value) {
            is Contact -> allListDataToShow.add(
                ChipData(
                    value.userId,
                    getTitleFromContact(context, value)
                )
            )
            is GroupListModel -> allListDataToShow.add(
                ChipData(
                    value.userId,
                    value.title
                )
            )
            is HostInfo -> allListDataToShow.add(
                ChipData(
                    value._id ?: "",
                    value.email ?: ""
                )
            )
        }
    }

    return allListDataToShow
}

/**
 * Joins the days with ", " between them; an empty list gives an empty string.
 */
fun weekDaysFullText(weekDays: List<String>): String {
    return buildString {
        weekDays.forEach { day ->
            if (length > 0) append(", ")
            append(day)
        }
    }
}

fun getRepeatMeetingText(context: Context, repeatMeetingData: RepeatMeetingData): String {

    // The end date is formatted for every frequency but is not used for NEVER.
    val formattedEndDate = repeatMeetingData.endDateInMillis.formatDate("EEE dd MMM, yyyy")

    return when (repeatMeetingData.frequency) {
        RepeatMeetingFrequency.DAILY -> context.getString(
            R.string.occurs_every_day,
            formattedEndDate
        )
        RepeatMeetingFrequency.WEEKLY -> context.getString(
            R.string.occurs_every_weekly,
            weekDaysFullText(repeatMeetingData.weekDays),
            formattedEndDate
        )
        RepeatMeetingFrequency.MONTHLY -> context.getString(
            R.string.occurs_every_month_on,
            DateTimeUtility.getFormattedDay(repeatMeetingData.monthDay),
            formattedEndDate
        )
        // NEVER uses the frequency's own string resource and ignores the end date, week days and
        // month day.
        RepeatMeetingFrequency.NEVER -> context.getString(repeatMeetingData.frequency.stringResId)
    }
}
