/*
 * Adds a meeting session to a calendar on the device. addToCalendarProcess stores the screen and
 * the session, then either opens a calendar picker or asks for calendar permission. A pick turns
 * into a calendar id, then a check for an event already there: by meeting URL for Google and
 * Outlook, by session id for other types. The picker writes a new event only when that check finds
 * none. Each outcome is shown as a bottom toast through the stored context.
 */
package org.galsavik.meet.meeting.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.extensions.getColor
import org.galsavik.meet.common.utilities.CalenderUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.meeting.model.Sessions
import org.galsavik.meet.planmeeting.model.CalendarType
import org.galsavik.meet.planmeeting.ui.dialogs.SelectCalendarBottomSheet
import org.galsavik.meet.util.CalendarContentProvider

/**
 * Every field is set only by addToCalendarProcess; before it the other methods do nothing. The
 * screen's fields (its context, fragment and fragment manager) are let go when that fragment is
 * destroyed, so what arrives after shows nothing; the screen made again (a rotation) hands itself
 * in anew. The calendar provider works on the app's context.
 */
object CalenderHelper{
    /**
     * The session the picker callback and addUpdateCalenderEvent work on; both return early while
     * it is null.
     */
    var sessionDetails: Sessions? = null
    var fragment: Fragment? = null
    var context: Context? = null
    /**
     * Reading this before addToCalendarProcess throws. It is set before sessionDetails, so a
     * non-null session means the provider is ready.
     */
    lateinit var calendarProvider: CalendarContentProvider
    private var childFragmentManager: FragmentManager? = null

    @JvmStatic
    fun addToCalendarProcess(activity: Context, fragment_: Fragment, sessions: Sessions, fragmentManager: FragmentManager) {
        context = activity
        fragment = fragment_
        calendarProvider = CalendarContentProvider(activity.applicationContext)
        sessionDetails = sessions
        childFragmentManager = fragmentManager
        // The identity check keeps a destroyed screen from clearing fields that a newer screen's
        // call has already replaced. The session and provider are kept. Each call adds one more
        // observer.
        fragment_.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && fragment === fragment_) { context = null; fragment = null; childFragmentManager = null }
        })
        // Without calendar permission nothing is added here. The session stays set, so the
        // permission's answer can add it, through the screen that receives that answer.
        if (PermissionUtil.hasCalendarPermissionGranted(activity))
            addCalendarEvent()
        else
            PermissionUtil.requestCalendarPermission(fragment_)
    }

    /**
     * Needs a meeting id in the session's meetingUrl, since the `!!` throws without one. A missing
     * password becomes an empty string in the invitation body.
     */
    fun addUpdateCalenderEvent(calendarId: String, type: CalendarType? = null) {
        val details = sessionDetails ?: return
        val context = context ?: return
        // Only the first and third parts of the parsed query parameters are used.
        val (meetingId, _, password) = HelperUtility.extractMeetingQueryParams(details.meetingUrl)
        val invitationBody = HelperUtility.getInvitationBody(context, details.meetingUrl, meetingId!!, password ?: "")
        calendarProvider.addUpdateEvent(details._id, calendarId, details.startTime, details.endTime, details.topic, invitationBody, details.meetingUrl, null
        ) { success ->
            if (success) {
                // The success text is formatted with the display text of the chosen calendar type.
                showToastAtPosition(context.getString(R.string.format_calendar_event_added, CalendarType.getText(context, type)), false, R.color.positive_green)
            } else {
                showToastAtPosition(R.string.calendar_is_not_available, true, R.color.negative_toast_color)
            }
        }
    }

    // Function to add the meeting event to the calendar
    fun addCalendarEvent() {
        // With no fragment manager (never set, or its screen destroyed), no picker is shown.
        val fragmentManager = childFragmentManager ?: return
        SelectCalendarBottomSheet(object : SelectCalendarBottomSheet.SelectCalendarListener {
            override fun onCalendarSelected(type: CalendarType) {
                val details = sessionDetails ?: return
                val context = context ?: return
                // An empty id means no calendar of the chosen type is available on the device.
                val calendarId = CalenderUtility().getCalendarId(context, type.name)
                if (calendarId.isEmpty()) {
                    val title = context.getString(R.string.calendar_sync)
                    // Outlook gets a message about enabling sync; every other type gets the
                    // general no-calendar message.
                    val message = if (type == CalendarType.OUTLOOK) {
                        context.getString(R.string.error_calendar_enable_sync_error)
                    } else {
                        context.getString(R.string.error_no_calendar_sync_error)
                    }
                    // If the screen is gone, the alert is skipped.
                    fragment?.alert(
                        title = title,
                        message = message,
                        positiveText = context.getString(R.string.ok),
                        positiveListener = { dialog, _ -> dialog.dismiss() }
                    )
                    return
                }
                when (type) {
                    CalendarType.GOOGLE, CalendarType.OUTLOOK -> {
                        // The lookup answers through a callback. A null or empty event id counts
                        // as not added, so a new event is written.
                        calendarProvider.getEventIdFromMeetingUrl(details.meetingUrl, calendarId) { eventId ->
                            if (!eventId.isNullOrEmpty()) {
                                showToastAtPosition(R.string.calendar_event_already_added, false, R.color.positive_green)
                            } else {
                                addUpdateCalenderEvent(calendarId, type)
                            }
                        }
                    }

                    else -> {
                        // Other types are checked at once, by session id rather than by meeting
                        // URL.
                        if (calendarProvider.isEventAlreadyAdded(details._id, calendarId)) {
                            showToastAtPosition(R.string.calendar_event_already_added, false, R.color.positive_green)
                        } else {
                            addUpdateCalenderEvent(calendarId, type)
                        }
                    }
                }
            }
        }).show(fragmentManager, "SelectCalendarBottomSheet")
    }

    /**
     * Once the screen is destroyed and context is cleared, no toast is shown.
     */
    fun showToastAtPosition(@StringRes message: Int, isError: Boolean, @ColorRes color: Int) {
        val context = context ?: return
        val inflater = LayoutInflater.from(context)
        val text = context.getString(message)
        CustomView.showToastAtPosition(inflater, context, text, Gravity.BOTTOM, isError, color.getColor(context))
    }

    /**
     * Takes text that is already built, such as the formatted success message.
     */
    fun showToastAtPosition(message: String, isError: Boolean, @ColorRes color: Int) {
        val context = context ?: return
        val inflater = LayoutInflater.from(context)
        CustomView.showToastAtPosition(inflater, context, message, Gravity.BOTTOM, isError, color.getColor(context))
    }
}
