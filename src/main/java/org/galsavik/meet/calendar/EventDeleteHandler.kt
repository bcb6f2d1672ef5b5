/*
 * Removes calendar entries that match a meeting id, either every matching event or a single
 * upcoming occurrence. deleteAllEvents resolves the meeting's calendar id and then issues one
 * delete on Events, filtered by calendar id and uid2445. deleteCurrentEvent starts a chain of
 * callbacks: getEvent finds the event row, getUpcomingEvent finds one of its instances within a
 * 60-day window, and deleteInstance inserts a cancelled exception for that instance. Each step
 * runs only from the previous step's callback, so the chain stops quietly when a query returns no
 * rows.
 */
package org.galsavik.meet.calendar

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import org.galsavik.meet.calendar.asynchandler.DeleteAsyncQueryHandler
import org.galsavik.meet.calendar.asynchandler.InsertAsyncQueryHandler
import org.galsavik.meet.calendar.asynchandler.QueryAsyncQueryHandler
import org.galsavik.meet.common.utilities.CalenderUtility
import org.galsavik.meet.common.utilities.Log

@SuppressLint("Recycle")
class EventDeleteHandler(private val context: Context) {

    /**
     * Log tag used by every debug message in this class.
     */
    val tag: String = EventDeleteHandler::class.java.simpleName
    /**
     * Cancels one occurrence by inserting an exception row rather than deleting the event. The id
     * appended to CONTENT_EXCEPTION_URI is whatever the caller passes, and getUpcomingEvent passes
     * the parent event's id. ORIGINAL_INSTANCE_TIME, taken from event.start, selects which
     * occurrence gets STATUS_CANCELED, and no other field of event is read.
     */
    private fun deleteInstance(event: Event, instanceId: Long) {
        Log.d(tag, "debug: EventDeleteHandler#deleteInstance: $event $instanceId")
        val uri = Uri.withAppendedPath(
            CalendarContract.Events.CONTENT_EXCEPTION_URI,
            instanceId.toString()
        )
        val values = ContentValues()
        values.put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, event.start)
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED)
        InsertAsyncQueryHandler(context).startInsert(
            0,
            null,
            uri,
            values
        )
    }

    /**
     * Resolves the meeting's calendar first, then queries Events for the row whose calendar_id and
     * uid2445 match. The calendar id string is used as a selection argument and, parsed to Long,
     * as Event.calendarId.
     */
    private fun getEvent(meetingID: String) {
        val mProjection =
            arrayOf(
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.UID_2445
            )
        val calendarUtility = CalenderUtility()
        calendarUtility.getCalendarIdFromEvent(context, meetingID) { calendarId ->
            QueryAsyncQueryHandler(context) {
                Log.d(tag, "debug: EventDeleteHandler#getEvent: QueryAsyncQueryHandler: $it")
                val cursor = it
                cursor?.use {
                    // Only the first matching row is used, and an empty or null cursor ends the
                    // chain; use closes the cursor in either case.
                    if (it.moveToFirst()) {
                        val id: Long =
                            it.getLong(it.getColumnIndex(CalendarContract.Events._ID))
                        val start: Long =
                            it.getLong(it.getColumnIndex(CalendarContract.Events.DTSTART))
                        val end: Long =
                            it.getLong(it.getColumnIndex(CalendarContract.Events.DTEND))
                        val title: String =
                            it.getString(it.getColumnIndex(CalendarContract.Events.TITLE))
                        getUpcomingEvent(
                            Event(
                                id,
                                calendarId.toLong(),
                                title,
                                start,
                                end
                            )
                        )
                    }
                }
            }.startQuery(
                0,
                null,
                CalendarContract.Events.CONTENT_URI,
                mProjection,
                "calendar_id=? AND uid2445=?",
                arrayOf(calendarId, meetingID),
                null
            )
        }
    }

    /**
     * Queries the Instances table, which expands recurring events into one row per occurrence
     * within the given time range.
     */
    private fun getUpcomingEvent(event: Event) {
        Log.d(tag, "debug: Entered into EventDeleteHandler#getUpcomingEvent: $event")
        val INSTANCE_PROJECTION = arrayOf(
            CalendarContract.Instances._ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.END_DAY,
            CalendarContract.Instances.END_MINUTE,
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.START_DAY,
            CalendarContract.Instances.START_MINUTE,
            CalendarContract.Instances.EVENT_ID
        )

        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        // The Instances URI requires a begin and end range. The window runs from the later of
        // event.start and now for 60 days: 60 × 86,400,000 = 5,184,000,000 ms.
        val windowStart = maxOf(event.start, System.currentTimeMillis())
        // appendId adds path segments in order, so the first is the start of the range and the
        // second is its end.
        ContentUris.appendId(builder, windowStart)
        ContentUris.appendId(builder, windowStart + android.text.format.DateUtils.DAY_IN_MILLIS * 60)

        QueryAsyncQueryHandler(context) {
            Log.d(tag, "debug: EventDeleteHandler#getUpcomingEvent: QueryAsyncQueryHandler: $it")
            val cursor = it
            cursor?.use {
                // No sort order is passed, so the first row is whatever the provider returns
                // first. Its BEGIN becomes the instance time to cancel, and any later rows are
                // ignored.
                if (it.moveToFirst()) {
                    val title: String =
                        it.getString(it.getColumnIndex(CalendarContract.Instances.TITLE))
                    val id: Long =
                        it.getLong(it.getColumnIndex(CalendarContract.Instances._ID))
                    val begin: Long =
                        it.getLong(it.getColumnIndex(CalendarContract.Instances.BEGIN))
                    val end: Long =
                        it.getLong(it.getColumnIndex(CalendarContract.Instances.END))
                    // This Event carries the instance's own _ID and times, but the id passed on is
                    // the parent event.id.
                    deleteInstance(
                        Event(
                            title = title,
                            id = id,
                            start = begin,
                            end = end,
                            calendarId = event.calendarId
                        ),
                        event.id
                    )
                }
            }
        }.startQuery(
            0,
            null,
            builder.build(),
            INSTANCE_PROJECTION,
            "event_id=?",
            arrayOf(event.id.toString()),
            null
        )
    }

    /**
     * Deletes every Events row in the meeting's calendar whose uid2445 equals meetingId, so all
     * occurrences are removed, unlike deleteCurrentEvent. Nothing runs until
     * getCalendarIdFromEvent calls back with the calendar id, which fills the first placeholder.
     */
    fun deleteAllEvents(meetingId: String) {
        Log.d(tag, "debug: Entered into EventDeleteHandler#deleteAllEvents")
        val calendarUtility = CalenderUtility()
        calendarUtility.getCalendarIdFromEvent(context, meetingId) {
            val mSelection = arrayOf<String>(
                it,
                meetingId
            )
            val deleteAsyncQueryHandler = DeleteAsyncQueryHandler(context)
            deleteAsyncQueryHandler.startDelete(
                0,
                null,
                CalendarContract.Events.CONTENT_URI,
                "calendar_id = ? AND uid2445 = ?",
                mSelection
            )
        }
    }

    /**
     * Returns at once, and the lookup and cancellation finish later through the callbacks that
     * getEvent starts.
     */
    fun deleteCurrentEvent(meetingId: String) {
        Log.d(tag, "debug: Entered into EventDeleteHandler#deleteCurrentEvent")
        getEvent(meetingId)
    }
}
