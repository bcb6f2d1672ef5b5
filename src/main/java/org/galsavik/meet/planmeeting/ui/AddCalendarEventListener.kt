/*
 * Reacts to a calendar choice from the selection bottom sheet by adding the loaded meeting to that
 * calendar unless it is already there. It first looks up a calendar id for the chosen type. If the
 * id is empty, it shows an alert asking to sync, with its own message for Outlook. For Outlook and
 * Google it asks the fragment's calendar provider, through a callback, for an event matching the
 * meeting URL. For other types it checks directly by meeting id. An existing event shows a green
 * toast; otherwise the fragment adds the event.
 */
package org.galsavik.meet.planmeeting.ui

import android.content.DialogInterface
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.alert
import org.galsavik.meet.common.utilities.CalenderUtility
import org.galsavik.meet.planmeeting.model.CalendarType
import org.galsavik.meet.planmeeting.ui.dialogs.SelectCalendarBottomSheet

class AddCalendarEventListener(
    private val fragment: MeetingInfoDialogFragment
) : SelectCalendarBottomSheet.SelectCalendarListener {
    override fun onCalendarSelected(type: CalendarType) {
        // Does nothing at all when the fragment has no meeting details loaded.
        fragment.meetingDetailModel?.let { meetingDetailModel ->
            val calendarId =
                CalenderUtility().getCalendarId(
                    fragment.requireContext(), type.name
                )
            // An empty id means no calendar of this type was found, so nothing is added and the
            // user is only alerted.
            if (calendarId.isEmpty()) {
                fragment.alert(
                    fragment.getString(R.string.calendar_sync),
                    if (type == CalendarType.OUTLOOK) {
                        fragment.getString(R.string.error_calendar_enable_sync_error)
                    } else {
                        fragment.getString(R.string.error_no_calendar_sync_error)
                    },
                    positiveText = fragment.getString(R.string.ok),
                    positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }
                )
            } else {
                when (type) {
                    CalendarType.OUTLOOK, CalendarType.GOOGLE -> {
                        // The answer arrives in a callback; a null or empty event id means no
                        // event matches the meeting URL, so the event is added.
                        fragment.calendarProvider.getEventIdFromMeetingUrl(
                            meetingDetailModel.meetingUrl, calendarId
                        ) { eventId ->
                            if (!eventId.isNullOrEmpty()) {
                                fragment.showToastAtPosition(
                                    R.string.calendar_event_already_added, false,
                                    R.color.positive_green
                                )
                            } else {
                                fragment.addUpdateCalenderEvent(calendarId, type)
                            }
                        }
                    }

                    else -> {
                        // Other types match on the meeting id, and this check returns its answer
                        // directly instead of through a callback.
                        if (fragment.calendarProvider.isEventAlreadyAdded(
                                meetingDetailModel._id,
                                calendarId
                            )
                        ) {
                            fragment.showToastAtPosition(
                                R.string.calendar_event_already_added, false,
                                R.color.positive_green
                            )
                        } else {
                            fragment.addUpdateCalenderEvent(calendarId, type)
                        }
                    }
                }
            }
        }
    }
}
