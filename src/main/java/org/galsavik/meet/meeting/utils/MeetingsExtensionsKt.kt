/*
 * Extension helpers that answer questions about a scheduled meeting from its start and end times,
 * owner, participants and options, and that build its host line and display title from string
 * resources. Every time check compares a time parsed through DateTimeUtility with its current
 * time, and canDisplayStartsInTime combines three of them. The remaining helpers test or rewrite
 * join URLs against base URLs held in SharedPreferencesManager and send fixed-shape analytics
 * events through DiagnosticsUtility.
 */
package org.galsavik.meet.meeting.utils

import android.content.Context
import com.galsavik.meet.lite.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingAdvanceOptions
import org.galsavik.meet.schedule.model.MeetingDetails

/**
 * True unless advanced options exist and mark the meeting restricted; then deletion is allowed
 * only while more than two participants remain, so a list of 2 gives false and 3 gives true.
 */
fun MeetingDetails.canDeleteParticipant(): Boolean {
    var canDeleteParticipant = true
    val meetingLevelAdvancedOptions: MeetingAdvanceOptions? = advancedOptions

    meetingLevelAdvancedOptions?.let { option ->
        if (option.isRestrictedMeeting) canDeleteParticipant = participants.size > 2
    }

    return canDeleteParticipant
}

/**
 * Shows a countdown only before the start, inside the ready window, and while the minute
 * difference is positive; a start 10 minutes ahead gives 10 and true, while one 30 minutes ahead
 * fails isMeetingReadyToStart.
 */
fun MeetingDetails.canDisplayStartsInTime(): Boolean {
    return !hasMeetingStarted() && isMeetingReadyToStart() && getStartingTimeInMinutes() > 0L
}

/**
 * Each instant is truncated to whole epoch minutes before subtracting, so this is a difference of
 * minute counts, not a rounded duration: a start at 10:05:10 seen at 10:04:50 gives 1 although
 * only 20 seconds remain. It is negative once the start has passed.
 */
fun MeetingDetails.getStartingTimeInMinutes(): Long {
    return TimeUnit.MILLISECONDS.toMinutes(
        DateTimeUtility.getTimeInMillis(startTime)
    ) - TimeUnit.MILLISECONDS.toMinutes(DateTimeUtility.getCurrentTimeInMillis())
}

/**
 * With neither end time set the meeting never counts as ended. Otherwise updatedEndTime wins for
 * the instant, and the meeting has ended only when now is at or past that instant and the current
 * date text is not earlier than endTime's UTC date; yyyy-MM-dd strings compare correctly as text
 * because the fields are fixed width, largest first.
 */
fun MeetingDetails.hasMeetingEnded(): Boolean {
    return when {
        updatedEndTime == null && this.endTime == null -> {
            false
        }

        else -> {
            DateTimeUtility.run {
                val endTimeInMillis = getTimeInMillis(updatedEndTime ?: endTime)

                val currentTimeInMillis = getCurrentTimeInMillis()
                val nowDate = getCurrentDate("yyyy-MM-dd")
                val endDate = getDateTimeInUTC(
                    endTime,
                    "yyyy-MM-dd",
                    Locale.ENGLISH
                )

                currentTimeInMillis >= endTimeInMillis && nowDate >= endDate
            }
        }
    }
}

/**
 * A zero difference counts as started, so the start instant itself is already started.
 */
fun MeetingDetails.hasMeetingStarted(): Boolean {
    return DateTimeUtility.getTimeInMillis(startTime) - DateTimeUtility.getCurrentTimeInMillis() <= 0
}

/**
 * Empty when hostInfo is null; otherwise picks the plain or the "you" resource by whether the
 * owner id matches a participant flagged as host.
 */
fun MeetingDetails.hostName(context: Context, ownerId: String?): String {
    return hostInfo?.let {
        val fullName =
            HelperUtility.getFullNameOfLocalSyncContact(it.name, it.lastname, context)
        when {
            !isOwner(ownerId) -> context.getString(R.string.meetings_host_name, fullName)
            else -> context.getString(R.string.meetings_host_name_you, fullName)
        }
    }.orEmpty()
}

/**
 * Also true for any start already in the past, because the difference is then negative.
 */
fun MeetingDetails.isMeetingReadyToStart(): Boolean {
    // Ready when the start time is at most 15 minutes away
    return DateTimeUtility.getTimeInMillis(startTime).minus(
        DateTimeUtility.getCurrentTimeInMillis()
    ) <= 900000
}

/**
 * A null repeatOptions makes the first test true; otherwise Never or None match ignoring case.
 */
fun MeetingDetails.isNotRepeatMeeting(): Boolean {
    return repeatOptions?.repeat.isNullOrEmpty() || repeatOptions?.repeat.equals(
        "Never",
        true
    ) || repeatOptions?.repeat.equals("None", true)
}

fun MeetingDetails.isOnGoing(): Boolean = isMeetingActive

/**
 * True only if the first participant with this userId has isHost true; no match gives false.
 */
fun MeetingDetails.isOwner(ownerId: String?) =
    participants.find { it.userId == ownerId }?.isHost == true

fun MeetingDetails.isWebinar(): Boolean {
    return webinar?.enabled == true
}

/**
 * Prefers topic, then title; with neither, both remaining branches build the same subject from the
 * trimmed host line, which is empty when hostInfo is null.
 */
fun MeetingDetails.meetingTopic(context: Context, ownerId: String): String =
    when {
        topic.isValidAndNotEmpty() -> {
            context.getString(R.string.format_meeting_title, topic)
        }

        title.isValidAndNotEmpty() -> {
            context.getString(R.string.format_meeting_title, title)
        }

        meetingType == "call" -> {
            context.getString(
                R.string.format_meeting_title,
                context.getString(
                    R.string.schedule_meeting_subject_only_first_name,
                    hostName(context, ownerId).trim()
                )
            )
        }

        else -> {
            context.getString(
                R.string.format_meeting_title,
                context.getString(
                    R.string.schedule_meeting_subject_only_first_name,
                    hostName(context, ownerId).trim()
                )
            )
        }
    }

/**
 * Only URLs containing isWebinar=true are rewritten, replacing every occurrence of the base URL
 * with the events base URL; other URLs and null come back unchanged.
 */
fun formatMeetingUrl(
    url: String?,
    pref: SharedPreferencesManager
): String? {
    return if (url?.contains("isWebinar=true") == true) {
        url.replace(pref.getEnvBaseUrl, pref.getEventsEnvBaseUrl!!)
    } else {
        url
    }
}

/**
 * The engine name comparison is exact and case-sensitive.
 */
fun DecodeShortUrlResponse.isAgoraMeeting() =
    agoraToken.isValidAndNotEmpty() || mediaEngine == "agora"

/**
 * Parses with the given pattern in the app's current locale, reading the text in the time zone
 * named IST, and returns epoch milliseconds; 0L is only the fallback for a null Date.
 */
fun convertTimeInMillisLocal(dateFormat: String, date: String): Long = run {
    val disposeFormat = SimpleDateFormat(dateFormat, LocaleManager.getCurrentLocale())
    disposeFormat.timeZone = TimeZone.getTimeZone("IST")
    val disposeDate = disposeFormat.parse(date)
    disposeDate?.time ?: 0L
}

fun isEventsBaseUrl(url: String, sharedPreferencesManager: SharedPreferencesManager): Boolean {
    return url.startsWith(sharedPreferencesManager.getEventsEnvBaseUrl + "/shortener?") ||
            url.startsWith(sharedPreferencesManager.getEventsEnvBaseUrl + "/meetingInvite/join/")
}

fun isMeetingBaseUrl(url: String, sharedPreferencesManager: SharedPreferencesManager): Boolean {
    return url.startsWith(sharedPreferencesManager.getEnvBaseUrl + "/shortener?")
}

fun isMeetingInvite(url: String?): Boolean {
    return url?.contains("meetingInvite/join/") == true
}

/**
 * Returns the text between meetingInvite/join/ and the next &, so a URL ending in
 * meetingInvite/join/abc123&x=1 gives abc123. Without the marker, substringAfter returns the whole
 * URL, which is then cut at its first &.
 */
fun getMeetingEventHashCode(meetingUrl: String): String {
    return meetingUrl.substringAfter("meetingInvite/join/").substringBefore('&')
}

/**
 * Join-screen input event; status is succeeded or failure from isSuccess, with empty category,
 * endpoint and status code.
 */
fun trackGAEvents(
    diagnosticsUtility: DiagnosticsUtility,
    clickedText: String,
    isSuccess: Boolean = true
) {
    diagnosticsUtility.trackEvent(
        category = "",
        event = "category_input",
        status = if (isSuccess) "succeeded" else "failure",
        eventType = "app_event",
        endpoint = "",
        statusCode = "",
        diagnosticData = arrayOf<String>(),
        currentPage = "join_meeting",
        clickedText = clickedText
    )
}

/**
 * Same event shape as trackGAEvents, but the caller chooses event name and page and status is
 * always succeeded.
 */
fun trackMeetingGAEvent(
    diagnosticsRepository: DiagnosticsUtility,
    eventName: String,
    currentPage: String,
    clickedText: String
) {
    diagnosticsRepository.trackEvent(
        category = "",
        event = eventName,
        status = "succeeded",
        eventType = "app_event",
        endpoint = "",
        statusCode = "",
        diagnosticData = arrayOf<String>(),
        currentPage = currentPage,
        clickedText = clickedText
    )
}

/** The same event, called on the tracker itself (several screens call it in this form). */
@JvmName("trackMeetingGAEventOn")
fun DiagnosticsUtility.trackMeetingGAEvent(eventName: String, currentPage: String, clickedText: String) =
    trackMeetingGAEvent(this, eventName, currentPage, clickedText)

/**
 * Unlike the MeetingDetails version, this checks only the parsed instant, with no date comparison,
 * and equality counts as not ended.
 */
fun String.hasMeetingEnded(): Boolean =
    DateTimeUtility.run {
        val endTimeInMillis = DateTimeUtility.getTimeInMillis(this@hasMeetingEnded)
        val currentTimeInMillis = DateTimeUtility.getCurrentTimeInMillis()
        currentTimeInMillis > endTimeInMillis
    }
