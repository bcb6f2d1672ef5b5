/*
 * Reads and writes events and their reminders in the Android calendar provider, where an event is
 * identified by its calendar id together with its iCalendar UID. addUpdateEvent builds the event
 * values and then asks getEventId whether a matching row exists. The answer, delivered by
 * callback, chooses between an asynchronous insert, which also adds a reminder, and an
 * asynchronous update, which resets the existing reminder. Lookups by UID or by meeting URL run
 * through async query handlers and report through callbacks. isEventAlreadyAdded and the reminder
 * helpers query the content resolver directly on the caller's thread.
 */
package org.galsavik.meet.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import java.util.TimeZone
import org.galsavik.meet.calendar.RepeatRule
import org.galsavik.meet.calendar.asynchandler.InsertAsyncQueryHandler
import org.galsavik.meet.calendar.asynchandler.QueryAsyncQueryHandler
import org.galsavik.meet.calendar.asynchandler.UpdateAsyncQueryHandler
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.schedule.model.RepeatOptions

class CalendarContentProvider(
    /**
     * A constructor receives an object from a calling activity.
     * @param context
     */
    private val context: Context
) {
    /**
     * Events table, used for every event query, insert and update.
     */
    private val uri: Uri = CalendarContract.Events.CONTENT_URI
    /**
     * Reminders table, used by addReminder, editReminder and readReminders.
     */
    private val uriReminders: Uri = CalendarContract.Reminders.CONTENT_URI
    private val mContentResolver: ContentResolver

    /**
     * Adds a 30 minute alert reminder to the given event.
     */
    @SuppressLint("Recycle")
    private fun addReminder(eventID: String?) {
        // EVENT_ID ties the new reminder row to the event, and MINUTES is how long before the
        // start the alert fires.
        val values = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventID)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            put(CalendarContract.Reminders.MINUTES, 30)
        }
        mContentResolver.insert(uriReminders, values)
    }

    /**
     * Sets the given reminder to a 30 minute alert.
     */
    @SuppressLint("Recycle")
    private fun editReminder(reminderId: String) {
        // No EVENT_ID is put here because the reminder row already belongs to its event; only the
        // method and minutes are overwritten.
        val values: ContentValues = ContentValues().apply {
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            put(CalendarContract.Reminders.MINUTES, 30)
        }
        val args = arrayOf(reminderId)
        // selectionUpdateReminder matches on _id, so only the row named by reminderId changes.
        mContentResolver.update(uriReminders, values, selectionUpdateReminder, args)
    }

    private fun getEventId(uid: String?, calendarId: String?, callback: (String?) -> Unit?) {
        // The order calendarId, uid matches the placeholders in selectionReadEvent.
        val args = arrayOf(calendarId, uid)
        // An empty cursor yields callback(null), and a non-empty one yields the first row's id. A
        // null cursor reaches neither branch, so the callback is not called.
        val queryAsyncQueryHandler = QueryAsyncQueryHandler(context) { cursor: Cursor? ->
            if (cursor != null && cursor.count == 0) {
                callback(null)
            }
            cursor?.use {
                if (it.moveToFirst()) {
                    // Index 0 is the _ID column of eventProjection.
                    val eventId: String? = it.getString(PROJECTION_EVENT_ID) // get event id
                    callback(eventId)
                }
            }
        }
        queryAsyncQueryHandler.startQuery(
            0, null,
            uri,
            eventProjection,
            selectionReadEvent,
            args,
            null
        )
    }

    @SuppressLint("Recycle")
    private fun readReminders(eventId: String): String? {
        var reminderId: String? = null
        val args = arrayOf(eventId)
        val cursor =
            mContentResolver.query(
                uriReminders,
                reminderProjection,
                CalendarContract.Reminders.EVENT_ID + " = ? ",
                args,
                null
            )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val id = cursor.getString(
                    PROJECTION_REMINDER_ID
                )
                if (id != null) {
                    reminderId = id
                }
            }
            cursor.close()
        }
        return reminderId
    }

    /**
     * Updates the event with the given uid in the calendar, or inserts it when it is not there yet.
     * After an insert a reminder is added and the callback gets true.
     */
    fun addUpdateEvent(
        uid: String?,
        calendarId: String?,
        fromTime: String?,
        toTime: String?,
        title: String?,
        description: String?,
        meetingUrl: String?,
        options: RepeatOptions?,
        callback: (Boolean) -> Unit?
    ) {
        // DTSTART and DTEND are the values DateTimeUtility.getLongTime gives for the two time
        // strings. The time zone is the device default, and RRULE comes from RepeatRule built from
        // options.
        val event = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, DateTimeUtility.getLongTime(fromTime))
            put(CalendarContract.Events.DTEND, DateTimeUtility.getLongTime(toTime))
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.UID_2445, uid)
            put(CalendarContract.Events.EVENT_LOCATION, meetingUrl)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.RRULE, RepeatRule(options).getCalendarRecurringRule())
        }

        // A null or empty id means no event with this uid exists in the calendar, so the event is
        // inserted; otherwise the found row is updated.
        getEventId(uid, calendarId.toString()) {
            if (it.isNullOrEmpty()) {
                // The last path segment of the returned row URI is parsed as the new event id.
                // With URI .../events/57, the reminder goes to event 57 and only then is
                // callback(true) sent.
                val asyncQueryHandler = InsertAsyncQueryHandler(context) { uri ->
                    uri?.lastPathSegment?.toInt()?.let { eventID ->
                        addReminder(eventID.toString())
                        callback(true)
                    }
                }
                asyncQueryHandler.startInsert(0, null, uri, event)
            } else {
                // Only the update path writes DURATION, setting it to null so DTEND alone gives
                // the end.
                event.put(CalendarContract.Events.DURATION, null as String?)
                // The found event id fills the single placeholder of selectionUpdate.
                val args = arrayOf(it)
                val asyncQueryHandler = UpdateAsyncQueryHandler(context)
                asyncQueryHandler.startUpdate(
                    0, null, uri, event, selectionUpdate, args
                )
                // An existing reminder is reset to the 30 minute alert; an event without one gets
                // none added here.
                readReminders(it)?.let { reminderId -> editReminder(reminderId) }
            }
        }
    }

    /**
     * Works like getEventId but matches EVENT_LOCATION, where addUpdateEvent stores meetingUrl.
     * The args are in url, calendarId order to fit selectionReadEventMeetingUrl.
     */
    fun getEventIdFromMeetingUrl(
        meetingUrl: String?,
        calendarId: String?,
        callback: (String?) -> Unit?
    ) {
        val args = arrayOf(meetingUrl, calendarId)
        val queryAsyncQueryHandler = QueryAsyncQueryHandler(context) { cursor: Cursor? ->
            if (cursor != null && cursor.count == 0) {
                callback(null)
            }
            cursor?.use {
                if (it.moveToFirst()) {
                    val eventId: String? = it.getString(PROJECTION_EVENT_ID) // get event id
                    callback(eventId)
                }
            }
        }
        queryAsyncQueryHandler.startQuery(
            0, null,
            uri,
            eventProjection,
            selectionReadEventMeetingUrl,
            args,
            null
        )
    }


    /**
     * Returns true at the first matching row whose UID_2445 column is non-null. Returns false when
     * no row qualifies or the query returns no cursor.
     */
    fun isEventAlreadyAdded(uid: String?, calendarId: String?): Boolean {
        val args = arrayOf(calendarId, uid)
        mContentResolver.query(
            uri,
            eventProjection,
            selectionReadEvent,
            args,
            null
        )?.apply {
            while (moveToNext()) {
                val cI: String? = getString(PROJECTION_EVENT_ORIGINAL_ID) // get uid2445
                if (null != cI) {
                    close()
                    return true
                }
            }
            close()
        }
        return false
    }

    companion object {
        const val PROJECTION_EVENT_ID = 0
        /**
         * Index 4 of eventProjection is UID_2445.
         */
        const val PROJECTION_EVENT_ORIGINAL_ID =
            4
        const val PROJECTION_REMINDER_ID = 0

        //query selection
        private const val selectionReadEvent = "${CalendarContract.Events.CALENDAR_ID} = ? AND " +
                "${CalendarContract.Events.UID_2445} = ?"
        private const val selectionReadEventMeetingUrl =
            "${CalendarContract.Events.EVENT_LOCATION} = ? AND " +
                    "${CalendarContract.Events.CALENDAR_ID} = ?"

        /**
         * The column order fixes the PROJECTION_EVENT_* indices, so reordering it changes what
         * those indices read.
         */
        private val eventProjection: Array<out String?> = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.UID_2445,
            CalendarContract.Events.CALENDAR_ID
        )
        /**
         * Reminders._ID and Events._ID both name the "_id" column, so this selection matches an
         * event row by its id.
         */
        private const val selectionUpdate: String = (CalendarContract.Reminders._ID + " = ?")
        private const val selectionUpdateReminder: String = (CalendarContract.Reminders._ID + " = ?")

        /**
         * _ID sits at index 0, which matches PROJECTION_REMINDER_ID.
         */
        private val reminderProjection: Array<out String?> = arrayOf(
            CalendarContract.Reminders._ID,
            CalendarContract.Reminders.EVENT_ID
        )
    }

    init {
        // The resolver is fetched once and shared by all synchronous queries, inserts and updates.
        mContentResolver = context.contentResolver
    }
}
