/*
 * Holds stateless helpers for planning a meeting: working out dates and times, formatting them for
 * display and for the server, and building participant, subject and option data. The main path
 * turns a start date and time into the next date a repeating meeting actually falls on.
 * getEffectiveMeetingDate merges the date and time of day, then getRepeatDate sends weekly rules
 * to the week-day helpers and monthly rules to the month helpers. Those helpers move a single
 * Calendar forward in place and return its time. Server strings are read by picking a pattern with
 * getCorrectDateFormat or by the shared formatters in DateTimeUtility. The user's own id and name
 * come from SharedPreferencesManager.
 */
package org.galsavik.meet.planmeeting.util

import android.content.Context
import android.net.Uri

import com.galsavik.meet.lite.R
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.galsavik.meet.calendar.Day
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.dashboard.view.activity.model.Day as WeekDay
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.planmeeting.model.AdvancedOption
import org.galsavik.meet.planmeeting.model.MeetingTime
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.schedule.model.RepeatOptions
import org.galsavik.meet.search.models.Contact

object MeetingHelper {
    private const val SELECTED = 1
    private const val NOT_SELECTED = 0
    private const val DAYS_IN_WEEK = 7
    /**
     * A dateInMonth above this goes through handleSpecialCase, because such a day of the month
     * does not exist in every month.
     */
    private const val SPECIAL_DAY_OF_MONTH = 28
    private const val SPECIAL_MONTH_OF_FEB = 1
    /**
     * Appended to a yyyy-MM-dd date so that a repeat series ends at the last millisecond of that
     * day.
     */
    private const val TIME_END_REPEAT_MEETING = "T23:59:59.999Z"
    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val DATE_FORMAT_SIMPLE = "yyyy-MM-dd"
    private const val DATE_FORMAT = "dd MMM yyyy"
    private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
    private const val CALENDAR_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy"

    // English dates get an ordinal suffix on the day of month; other languages a short month
    private fun getFormattedDate(date: Date, dayOfMonth: Int): String {
        val locale = LocaleManager.getCurrentLocale()
        val pattern = if (dayOfMonth in 11..18 && locale.toString() == "en") {
            "d'th' MMMM yyyy"
        } else if (locale.toString() != "en") {
            "d MMM yyyy"
        } else {
            when (dayOfMonth % 10) {
                1 -> "d'st' MMMM yyyy"
                2 -> "d'nd' MMMM yyyy"
                3 -> "d'rd' MMMM yyyy"
                else -> "d'th' MMMM yyyy"
            }
        }
        return sdfFormat(pattern, date)
    }

    private fun sdfFormat(pattern: String, date: Date): String {
        return SimpleDateFormat(pattern, LocaleManager.getCurrentLocale()).format(date)
    }

    /**
     * A null date counts from now; the month shift follows Calendar rules, so the 31st plus one
     * month ends on the last day of the shorter month.
     */
    private fun selectedTimeDisplay(months: Int, date: Date?, locale: Locale): String {
        val calendar = Calendar.getInstance()
        val displayFormat = SimpleDateFormat("EEE dd MMM, yyyy", locale)
        calendar.time = date ?: Date()
        calendar.add(Calendar.MONTH, months)
        return displayFormat.format(calendar.time)
    }

    /**
     * Hours 0 to 11 keep their value with AM, so midnight prints as "00:mm AM"; 13 and 5 give
     * "01:05 PM". Digits are always ASCII because of Locale.ENGLISH.
     */
    fun get12HourFormatTime(hours: Int, mins: Int): String {
        val timeFormat: String
        if (hours in 0..11) {
            timeFormat = String.format(Locale.ENGLISH, "%02d:%02d AM", hours, mins)
        } else if (hours == 12) {
            timeFormat = String.format(Locale.ENGLISH, "%02d:%02d PM", hours, mins)
        } else {
            timeFormat = String.format(Locale.ENGLISH, "%02d:%02d PM", hours - 12, mins)
        }
        return timeFormat
    }

    /**
     * Returns the first key, in the map's own iteration order, whose value equals the given one;
     * if nothing matches, first() throws NoSuchElementException.
     */
    fun <K, V> getKey(hashMap: Map<K, V>, value: V): K {
        var linkedHashMap: LinkedHashMap<K, V> = LinkedHashMap()
        for ((k, v) in hashMap) {
            if (value == v) {
                linkedHashMap.put(k, v)
            }
        }
        return linkedHashMap.keys.first()
    }

    /**
     * With both repeat arguments present, the passed Calendar is advanced in place by the repeat
     * helpers, so the caller's instance changes too.
     */
    fun getEffectiveMeetingDate(
        startDateTime: Calendar,
        repeat: RepeatOptions?,
        repeatType: Int?,
    ): Date? {
        return if (repeat != null && repeatType != null) {
            getRepeatDate(startDateTime, repeat, repeatType)
        } else {
            startDateTime.time
        }
    }

    /**
     * Builds a fresh Calendar from the date plus the time of day, so the caller's Date objects are
     * not changed.
     */
    fun getEffectiveMeetingDate(
        startDate: Date,
        startTime: Date,
        repeatOptions: RepeatOptions?,
        repeatType: Int?,
    ): Date? {
        val dateToBeUsed = Calendar.getInstance()
        dateToBeUsed.time = getStartTime(startDate, startTime)
        return if (repeatOptions != null && repeatType != null) {
            getRepeatDate(dateToBeUsed, repeatOptions, repeatType)
        } else {
            getStartTime(startDate, startTime)
        }
    }

    /**
     * Shifts the effective meeting date forward by `months` months and renders it as "EEE dd MMM,
     * yyyy", for example to show how far a repeat series runs.
     */
    fun getEffectiveMeetingEndDate(
        actualStartDate: Date,
        actualStartTime: Date,
        months: Int,
        repeatType: Int,
        repeatMeetingRequestObject: RepeatOptions,
        locale: Locale = LocaleManager.getCurrentLocale(),
    ): String {
        return selectedTimeDisplay(
            months,
            getEffectiveMeetingDate(actualStartDate, actualStartTime, repeatMeetingRequestObject, repeatType),
            locale,
        )
    }

    /**
     * Calendar is lenient, so hours or minutes past their range roll into the next day: a 22:30
     * start plus 3 hours sets hour 25, which becomes 01:30 on the following day.
     */
    fun getEndTime(date: Date, time: Date, hours: Int, minutes: Int): Date? {
        val dateToBeUsed = Calendar.getInstance()
        dateToBeUsed.time = date
        val startTime = Calendar.getInstance()
        startTime.time = time
        dateToBeUsed.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY) + hours)
        dateToBeUsed.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE) + minutes)
        dateToBeUsed.set(Calendar.SECOND, startTime.get(Calendar.SECOND))
        dateToBeUsed.set(Calendar.MILLISECOND, startTime.get(Calendar.MILLISECOND))
        return dateToBeUsed.time
    }

    /**
     * Returns null when the input cannot be parsed; the output is shown in the device's default
     * time zone and current app locale.
     */
    fun getMeetingFormattedTime(inputDate: String, format: String): String? {
        var meetingTime: String? = null

        val inputFormat = SimpleDateFormat(getCorrectDateFormat(inputDate), Locale.ENGLISH)
        val outputFormat = SimpleDateFormat(format, LocaleManager.getCurrentLocale())
        if (inputFormat.timeZone != TimeZone.getDefault()) {
            inputFormat.timeZone = TimeZone.getTimeZone("IST+05:30")
        }

        outputFormat.timeZone = TimeZone.getDefault()
        try {
            meetingTime = DateTimeUtility.getFormatedDate(
                inputFormat,
                outputFormat,
                inputDate,
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return meetingTime
    }

    private fun getCorrectDateFormat(serverTime: String): String {
        var androidDateFormatter =
            "EEE MMM dd HH:mm:ss zzz yyyy" // android formatter for eg: Wed May 18 08:13:31 IST 2022
        val serverDateFormatter = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        // eg: 2022-05-30T10:30:00.000Z
        try {
            val androidDateFormat = SimpleDateFormat(androidDateFormatter, Locale.ENGLISH)
            // throws if the input is not in the android format
            androidDateFormat.parse(serverTime)
        } catch (notAndroidDateFormatException: Exception) {
            try {
                val serverDateFormat =
                    DateTimeUtility.SERVER_DATE_ENG_SDF
                serverDateFormat.parse(serverTime)
            } catch (notServerDateFormatException: Exception) {
                // the format is unknown; the server format is used anyway
            }
            androidDateFormatter = serverDateFormatter
        }
        return androidDateFormatter
    }

    // a meeting can be started from 15 minutes before its start time
    fun isMeetingReadyToStart(startDateTime: String): Boolean {
        return DateTimeUtility.getTimeInMillis(startDateTime) - DateTimeUtility.getCurrentTimeInMillis() <= 900000
    }

    fun isMeetingStarted(startDateTime: String): Boolean {
        val startTimeInMillis = DateTimeUtility.getTimeInMillis(startDateTime)
        return DateTimeUtility.getCurrentTimeInMillis() >= startTimeInMillis
    }

    /**
     * Drops every id with the "c-" prefix and keeps the rest; a null set gives an empty set.
     */
    fun getMeetingCohostUserIdArray(users: Set<String>?): HashSet<String> {
        val ids = HashSet<String>()
        if (users != null) {
            for (userId in users.iterator()) {
                if (!userId.startsWith("c-")) {
                    ids.add(userId)
                }
            }
        }
        return ids
    }

    /**
     * Applies the same "c-" filter, then always adds the owner id. The !! throws if no owner id is
     * stored, and the HashSet keeps a single copy if the owner was already listed.
     */
    fun getMeetingMemberUserIdArray(
        joinedUser: Set<String>?,
        pre: SharedPreferencesManager,
    ): HashSet<String> {
        val ids = HashSet<String>()
        if (joinedUser != null) {
            for (userId in joinedUser.iterator()) {
                if (!userId.startsWith("c-")) {
                    ids.add(userId)
                }
            }
        }
        val myId = pre.getOwnerId!!
        ids.add(myId)
        return ids
    }

    /**
     * Chooses between three subject strings. A full name is used when both parts are valid. First
     * name only is used whenever the last name is null or empty, whatever the first name holds.
     * The generic text is used when a last name exists but the first name is not valid.
     */
    fun getMeetingTopicHint(
        pre: SharedPreferencesManager,
        context: Context,
    ): String {
        val subject: String
        if (pre.getName.isValidAndNotEmpty() && pre.getLastName.isValidAndNotEmpty()) {
            subject = context.getString(
                R.string.schedule_meeting_subject,
                pre.getName?.trim(),
                pre.getLastName?.trim(),
            )
        } else if (pre.getLastName.isNullOrEmpty()) {
            subject = context.getString(
                R.string.schedule_meeting_subject_only_first_name,
                pre.getName?.trim(),
            )
        } else {
            subject = context.getString(R.string.schedule_meeting_subject_without_name)
        }

        return subject
    }

    /**
     * Keeps the given name unless it trims to nothing, then picks a default subject the same way
     * getMeetingTopicHint does. The trim lambda strips every character up to and including space,
     * control characters too.
     */
    fun prepareSubjectName(
        name: String,
        context: Context,
        pre: SharedPreferencesManager,
    ): String {
        var subject = name
        if (name.trim { it <= ' ' }.isEmpty()) {
            if (pre.getName.isValidAndNotEmpty() && pre.getLastName.isValidAndNotEmpty()) {
                subject = context.getString(
                    R.string.schedule_meeting_subject,
                    pre.getName?.trim(),
                    pre.getLastName?.trim(),
                )
            } else if (pre.getLastName.isNullOrEmpty()) {
                subject = context.getString(
                    R.string.schedule_meeting_subject_only_first_name,
                    pre.getName?.trim(),
                )
            } else {
                subject = context.getString(R.string.schedule_meeting_subject_without_name)
            }
        }
        return subject
    }

    /**
     * The host message wins over the co-host message when both flags are set.
     */
    fun getAlreadyAddedMessage(
        context: Context,
        isCohostMessage: Boolean,
        isHost: Boolean = false,
    ): String {
        return if (isHost) {
            context.getString(R.string.host_already_selected).format()
        } else if (isCohostMessage) {
            context.getString(R.string.already_added_cohost).format()
        } else {
            context.getString(R.string.already_added).format()
        }
    }

    /**
     * The day is formatted in the default locale, then joined with the end-of-day suffix, then
     * handed to DateTimeUtility for conversion to the server's UTC form.
     */
    fun getRepeatMeetingEndDate(selectedDate: Date): String {
        val serverDateformat = SimpleDateFormat(DATE_FORMAT_SIMPLE)
        return DateTimeUtility.convertTimeToUTC(
            "${serverDateformat.format(selectedDate)}$TIME_END_REPEAT_MEETING",
            SERVER_DATE_FORMAT,
        )
    }

    /**
     * Always returns a complete object, never null. Missing or empty lists become seven day flags
     * and five week flags, all 0; missing dateInMonth becomes 0, and repeatUntill becomes "0".
     */
    fun getRepeatOptions(repeatOptions: RepeatOptions?): RepeatOptions? {
        val repeatingDays =
            if (repeatOptions != null && !repeatOptions.repeatingDays.isNullOrEmpty()) {
                repeatOptions.repeatingDays
            } else {
                mutableListOf(0, 0, 0, 0, 0, 0, 0)
            }
        val repeatingWeeks =
            if (repeatOptions != null && !repeatOptions.repeatingWeeks.isNullOrEmpty()) {
                repeatOptions.repeatingWeeks
            } else {
                mutableListOf(0, 0, 0, 0, 0)
            }
        val dateInMonth = repeatOptions?.dateInMonth ?: 0
        val endDate = repeatOptions?.endDate
        val repeat = repeatOptions?.repeat
        val repeatUntill = repeatOptions?.repeatUntill ?: "0"
        return RepeatOptions(dateInMonth, repeatingDays, endDate, repeat, repeatUntill, repeatingWeeks)
    }

    /**
     * Maps each participant to a Contact keyed by user id, falling back to email and then phone
     * number. With a user id the Contact's first field holds the name; without one it holds the
     * email or phone. Email and phone fall back to each other. The owner is left out, and a later
     * participant with the same key replaces an earlier one while keeping the first one's
     * position.
     */
    fun getSelectedParticipantsList(
        participantList: List<Participants>,
        pre: SharedPreferencesManager,
    ): LinkedHashMap<String, Any> {
        val selectedParticipants = LinkedHashMap<String, Any>()

        for (participant in participantList) {
            val hasUserId = participant.userId != ""
            val id =
                if (hasUserId) participant.name else if (participant.email != "") participant.email else participant.phoneNo
            val email = if (participant.email != "") participant.email else participant.phoneNo
            val phone = if (participant.phoneNo != "") participant.phoneNo else participant.email
            val userId = if (
                hasUserId
            ) participant.userId else if (
                participant.email != ""
            ) participant.email else participant.phoneNo

            val search = Contact(
                id,
                participant.lname,
                email,
                _phoneNo = phone,
                _userId = userId,
            )
            if (pre.getOwnerId != search.userId) {
                selectedParticipants[search.userId] = search
            }
        }
        return selectedParticipants
    }

    /**
     * For unknown repeat types the date is returned unchanged. Every branch that moves the date
     * changes the passed Calendar.
     */
    private fun getRepeatDate(
        date: Calendar,
        repeatOptions: RepeatOptions,
        repeatType: Int,
    ): Date {
        var dateToBeUsed = date
        // 2 repeats on week days, 3 on a date of the month
        when (repeatType) {
            2 -> {
                if (checkIfCurrentWeekDayPresent(repeatOptions.repeatingDays, dateToBeUsed)) {
                    return dateToBeUsed.time
                } else {
                    return getWeekEffectiveDate(repeatOptions.repeatingDays, dateToBeUsed)
                }
            }
            3 -> {
                val endDate = repeatOptions.dateInMonth
                // Positive when the chosen day is still ahead in this month: on the 10th with
                // dateInMonth 15 this gives 5, which stays in the present month; on the 20th it
                // gives -5, which moves to the next month.
                val daysDifference = endDate - dateToBeUsed.get(Calendar.DAY_OF_MONTH)
                if (repeatOptions.dateInMonth > SPECIAL_DAY_OF_MONTH) {
                    return handleSpecialCase(dateToBeUsed, daysDifference, endDate)
                } else {
                    if (daysDifference >= 0) {
                        return getPresentMonthEffectiveDate(dateToBeUsed, daysDifference)
                    } else {
                        return getNextMonthEffectiveDate(dateToBeUsed, daysDifference, endDate)
                    }
                }
            }
            else -> {
                return dateToBeUsed.time
            }
        }
    }

    /**
     * Copies the hour, minute, second and millisecond of startTime onto the day of `date`.
     */
    private fun getStartTime(date: Date, startTime: Date): Date {
        val dateToBeUsed = Calendar.getInstance()
        dateToBeUsed.time = date
        val time = Calendar.getInstance()
        time.time = startTime
        dateToBeUsed.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
        dateToBeUsed.set(Calendar.MINUTE, time.get(Calendar.MINUTE))
        dateToBeUsed.set(Calendar.SECOND, time.get(Calendar.SECOND))
        dateToBeUsed.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND))
        return dateToBeUsed.time
    }

    /**
     * When the chosen day is at or past this month's length, the date jumps to this month's last
     * day. With dateInMonth 31 on the 10th of a 30-day month it adds 20 and lands on the 30th.
     * Otherwise it uses the present month if the day is still ahead, or the next month.
     */
    private fun handleSpecialCase(dateToBeUsed: Calendar, daysDifference: Int, endDate: Int): Date {
        if (checkForLastDayOfMonth(dateToBeUsed, endDate)) {
            val daysDiff = dateToBeUsed.getActualMaximum(Calendar.DAY_OF_MONTH) -
                dateToBeUsed.get(Calendar.DAY_OF_MONTH)
            return getPresentMonthEffectiveDate(dateToBeUsed, daysDiff)
        } else {
            if (endDate <= dateToBeUsed.getActualMaximum(Calendar.DAY_OF_MONTH) && endDate >= dateToBeUsed.get(
                    Calendar.DAY_OF_MONTH,
                )
            ) {
                return getPresentMonthEffectiveDate(dateToBeUsed, daysDifference)
            } else {
                return getNextMonthEffectiveDate(
                    dateToBeUsed,
                    daysDifference,
                    endDate,
                )
            }
        }
    }

    private fun checkForLastDayOfMonth(dateToBeUsed: Calendar, endDate: Int): Boolean {
        return endDate >= dateToBeUsed.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * repeatingDays is indexed from Sunday = 0, matching DAY_OF_WEEK - 1. It keeps the first
     * selected day after today and the first selected day on or before today.
     */
    private fun getWeekEffectiveDate(repeatingDays: List<Int>, dateToBeUsed: Calendar): Date {
        val weekDay = dateToBeUsed.get(Calendar.DAY_OF_WEEK)
        val currentWeekDay = weekDay - 1
        var daysDifferenceNextWeek: Int? = null
        var daysDifferenceLastWeek: Int? = null

        for (i in repeatingDays.indices) {
            if (repeatingDays[i] == 1) {
                if (i <= currentWeekDay && daysDifferenceLastWeek == null) {
                    daysDifferenceLastWeek = i
                } else if (i > currentWeekDay && daysDifferenceNextWeek == null) {
                    daysDifferenceNextWeek = i
                }
            }
        }
        // Next-week wrap: last + 1 + (7 - weekDay) equals last + 7 - currentWeekDay. On a Friday
        // (weekDay 6) with only Monday (index 1) selected, this gives 1 + 1 + 1 = 3 days ahead.
        // Moving within this week, a Tuesday with Thursday selected adds 4 - 2 = 2 days.
        return if (daysDifferenceNextWeek != null) {
            getPresentMonthEffectiveDate(
                dateToBeUsed,
                daysDifferenceNextWeek - currentWeekDay,
            )
        } else if (daysDifferenceLastWeek != null) {
            val daysDifferenceNextWeekTemp =
                daysDifferenceLastWeek + 1 + (DAYS_IN_WEEK - weekDay)
            getPresentMonthEffectiveDate(
                dateToBeUsed,
                daysDifferenceNextWeekTemp,
            )
        } else {
            dateToBeUsed.time
        }
    }

    /**
     * Rounds up to the next quarter hour, and an exact quarter still moves forward: 10:00 becomes
     * 10:15, and 10:50 becomes 11:00. 23:50 wraps to 0:00, and a negative minute also falls into
     * the 0 branch.
     */
    fun getDefaultMeetingStartTime(currentTime: MeetingTime): MeetingTime {
        var hr = currentTime.hour
        var cls = currentTime.minute
        if (cls >= 45) {
            hr++
            hr %= 24
        }
        if (cls >= 0 && cls < 15) {
            cls = 15
        } else if (cls >= 15 && cls < 30) {
            cls = 30
        } else if (cls >= 30 && cls < 45) {
            cls = 45
        } else {
            cls = 0
        }
        return MeetingTime(hr, cls)
    }

    /**
     * Reads index DAY_OF_WEEK - 1, so repeatingDays needs at least seven entries or an
     * IndexOutOfBoundsException is thrown.
     */
    private fun checkIfCurrentWeekDayPresent(
        repeatingDays: List<Int>,
        dateToBeUsed: Calendar,
    ): Boolean {
        val weekDay = dateToBeUsed.get(Calendar.DAY_OF_WEEK)
        val currentWeekDay = weekDay - 1
        return repeatingDays[currentWeekDay] == 1
    }

    /**
     * Adding a month first clamps the day, for example from the 31st to February's last day.
     * Jumping to the month's last day and then stepping back by (max - endDate) lands on the exact
     * day. From the 20th with dateInMonth 15: the next month's 20th, then its 28th, then minus 13
     * days gives the 15th.
     */
    private fun getNextMonthEffectiveDate(
        dateToBeUsed: Calendar,
        daysDifference: Int,
        endDate: Int,
    ): Date {
        dateToBeUsed.add(Calendar.MONTH, 1)
        val daysExtra = dateToBeUsed.getActualMaximum(Calendar.DAY_OF_MONTH)
        dateToBeUsed.set(Calendar.DAY_OF_MONTH, daysExtra)
        dateToBeUsed.add(Calendar.DATE, endDate - daysExtra)
        return dateToBeUsed.time
    }

    private fun getPresentMonthEffectiveDate(dateToBeUsed: Calendar, dayDiff: Int): Date {
        dateToBeUsed.add(Calendar.DATE, dayDiff)
        return dateToBeUsed.time
    }

    /**
     * Parts are appended with no zero padding, so month 3, day 7, hour 9 and minute 5 give
     * "...-3-7 9:5".
     */
    fun toBasicDateTimeFormat(year: Int, month: Int, day: Int, hour: Int, minutes: Int): String {
        return StringBuffer().append(year)
            .append("-")
            .append(month)
            .append("-")
            .append(day)
            .append(" ")
            .append(hour)
            .append(":")
            .append(minutes)
            .toString()
    }

    /**
     * Parses with the "yyyy-MM-dd HH:mm" pattern and adds `minutes` minutes; a string that does
     * not match makes parse throw ParseException, and a null result gives "".
     */
    fun getNearestDateTime(
        startDateTime: String,
        minutes: Int,
        requiredFormat: String,
        context: Context,
    ): String {
        val inputFormat = SimpleDateFormat(DATE_TIME_FORMAT, Extensions.getCurrentLocale(context))
        val outputFormat = SimpleDateFormat(requiredFormat, Extensions.getCurrentLocale(context))
        val date = inputFormat.parse(startDateTime)
        val nearestDateTime = if (date != null) {
            outputFormat.format(Date(date.time + minutes * 60000))
        } else {
            null
        }
        return nearestDateTime ?: ""
    }

    // minutes left to the next quarter of an hour
    fun getNearestMinutes(minutes: Int): Int {
        // Seven minutes gives (22 / 15) * 15 - 7 = 8; an exact quarter such as 30 gives a full 15,
        // never 0.
        return if (minutes % 15 != 0) (minutes + 15) / 15 * 15 - minutes else 15
    }

    fun getInputDateFormat(context: Context): String {
        return if (LocaleManager.getLanguagePref(context) == "en") {
            "dd MMMM yyyy"
        } else {
            "dd MMMM yyyy"
        }
    }

    /**
     * Returns the display text together with hours and minutes. Under one hour the hours part
     * stays 0 and minutes hold the whole length; 135 minutes gives 2 hours and 15 minutes. A null
     * start or end time is read as now by stringToDate.
     */
    fun getInputDurationData(context: Context, meetingDetails: MeetingDetails?): Triple<String, Int, Int> {
        var completeDuration = ""
        var hData = 0
        var mData = 0
        val startTime = stringToDate(meetingDetails?.updatedStartTime)
        val endTime = stringToDate(meetingDetails?.updatedEndTime)
        val total = endTime.time - startTime.time
        val hour = TimeUnit.MILLISECONDS.toHours(total)
        if (hour == 0L) {
            val mins = TimeUnit.MILLISECONDS.toMinutes(total).toString()
            completeDuration = context.getString(R.string.mins, mins)
            mData = Integer.parseInt(mins)
        } else {
            val mins = (TimeUnit.MILLISECONDS.toMinutes(total) % 60).toInt()
            val hrs = TimeUnit.MILLISECONDS.toHours(total).toInt()
            hData = hrs
            mData = mins
            completeDuration = context.getString(
                R.string.hours_mins,
                hrs.toString(),
                mins.toString(),
            )
        }
        return Triple(completeDuration, hData, mData)
    }

    /**
     * Whole minutes between the updated start and end, truncated toward zero.
     */
    fun getMeetingDuration(meetingDetails: MeetingDetails): Int {
        val updatedStartTime = stringToDate(meetingDetails.updatedStartTime)
        val updatedEndTime = stringToDate(meetingDetails.updatedEndTime)
        val timeDifference = updatedEndTime.time - updatedStartTime.time
        return TimeUnit.MILLISECONDS.toMinutes(timeDifference).toInt()
    }

    fun stringToDate(dateInString: String?): Date {
        val formatter = DateTimeUtility.SERVER_DATE_ENG_SDF
        // A null string gives the current time rather than null; a string the server formatter
        // cannot read makes parse throw.
        return if (dateInString != null) formatter.parse(dateInString) ?: Date() else Date()
    }

    fun parseDate(date: String?): Date? {
        // Chooses the pattern first, using an empty string when the input is null, then returns
        // null for a null input without parsing.
        val format = SimpleDateFormat(getCorrectDateFormat(date ?: ""), Locale.ENGLISH)
        return if (date != null) format.parse(date) else null
    }

    /**
     * Any parse failure or null result is logged and replaced by the current time, so callers
     * always get a Date.
     */
    fun prepareStartDate(inputDate: String, dateFormatLocaleSdf: SimpleDateFormat): Date {
        return try {
            dateFormatLocaleSdf.parse(inputDate)!!
        } catch (e: Exception) {
            Log.e("PlanMeetingActivity", "Date parse exception ${e.localizedMessage}")
            Date()
        }
    }

    fun getMeetingShareUrl(meetingId: String, meetingPin: String): String {
        // The pwd parameter is added only when the pin passes isValidAndNotEmpty; the meeting id
        // is always added.
        return Uri.parse("https://meet.example/shortener").buildUpon()
            .appendQueryParameter("meetingId", "$meetingId").apply {
                if (meetingPin.isValidAndNotEmpty()) {
                    this.appendQueryParameter("pwd", meetingPin)
                }
            }.build().toString()
    }

    /**
     * Copies each flag from advancedOptions. Missing values default to false, except
     * allowJoinBeforeHost, which defaults to true. allowGuestUsers is filled from dontAllowGuest
     * as it stands.
     */
    fun setupAdvanceOptions(meetingDetails: MeetingDetails): AdvancedOption {
        val advancedOption = AdvancedOption()
        advancedOption.enableWaitingRoom = meetingDetails.advancedOptions?.waitingRoom ?: false
        advancedOption.allowJoinBeforeHost =
            meetingDetails.advancedOptions?.joinBeforeHost ?: true
        advancedOption.forceMuteParticipantsOnEntry =
            meetingDetails.advancedOptions?.participantHardAudioMute ?: false
        advancedOption.allowGuestUsers =
            meetingDetails.advancedOptions?.dontAllowGuest ?: false
        advancedOption.allowParticipantsOnlyFromMyOrganisation =
            meetingDetails.advancedOptions?.allowMyOrganizationOnly ?: false
        advancedOption.isRestrictedMeeting =
            meetingDetails.advancedOptions?.isRestrictedMeeting ?: false
        advancedOption.isClassroomMode =
            meetingDetails.advancedOptions?.isClassroomMode ?: false

        return advancedOption
    }

    /**
     * Copies all entries into a list on each call to reach the given insertion-order position; an
     * index outside the map's size throws.
     */
    fun getLastKey(list: LinkedHashMap<String, Any>, index: Int): String = ArrayList(list.entries)[index]
        .key

    fun getLastValue(list: LinkedHashMap<String, Any>, index: Int): Any = ArrayList(list.entries)[index]
        .value

    /**
     * Joins the names of the days whose flag is 1 with ", ", in list order. With flags
     * 0,1,0,1,0,0,0 the result is the second and fourth names of weekDaysArray. The array needs at
     * least as many entries as the list.
     */
    fun prepareSelectedDaysList(
        list: List<Int>,
        weekDaysArray: Array<String>,
    ): String {
        val weekDays = ArrayList<WeekDay>()
        for (index in list.indices) {
            weekDays.add(WeekDay(weekDaysArray[index], list[index] == 1))
        }

        var selectedWeekDays: String = ""
        weekDays.map {
            if (it.selected) {
                if (selectedWeekDays.isNotEmpty()) {
                    selectedWeekDays += ", " + it.day
                } else {
                    selectedWeekDays = it.day
                }
            }
        }
        return selectedWeekDays
    }

    /**
     * Day.month is 1-based and Calendar months are 0-based, hence the - 1; the time of day stays
     * at the current time.
     */
    fun getDisplayDate(selectedDay: Day): String? {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, selectedDay.month - 1)
        calendar.set(Calendar.YEAR, selectedDay.year)
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay.day)
        val currentDate: Date = calendar.time
        return getFormattedDate(currentDate, calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Reads the date from CalendarDay; monthValue is 1-based, so it is shifted to Calendar's
     * 0-based month the same way.
     */
    fun getDisplayDate(selectedDay: CalendarDay): String {
        val date = selectedDay.date
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, date.monthValue - 1)
        calendar.set(Calendar.YEAR, date.year)
        calendar.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
        val currentDate: Date = calendar.time
        return getFormattedDate(currentDate, calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Parses with the caller's format, adds concatTime months, and formats with the shared local
     * formatter; a null parse result counts from now.
     */
    fun getSelectedFromTime(
        date: String,
        concatTime: Int,
        localFormat: SimpleDateFormat,
    ): String {
        val calendarObject = Calendar.getInstance()
        val simpleDateFormatHour = DateTimeUtility.LOCAL_DATE_ENG_SDF
        calendarObject.time = localFormat.parse(
            date,
        ) ?: Date()
        calendarObject.add(Calendar.MONTH, concatTime)
        return simpleDateFormatHour.format(calendarObject.time)
    }

    /**
     * An unreadable date string is printed to the stack trace and gives an empty string.
     */
    fun getDayFromDate(dateString: String, daySdfEng: DateFormat): String {
        val meetingDateFormat = DateTimeUtility.MEETING_DATE_ENG_SDF
        return try {
            daySdfEng.format(meetingDateFormat.parse(dateString) ?: Date())
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads a time string with the shared time formatter; any failure is logged and replaced by
     * the current time.
     */
    fun getEndDate(inputTimeStr: String): Date {
        return try {
            DateTimeUtility.TIME_FORMAT_ENG_SDF.parse(inputTimeStr)!!
        } catch (e: Exception) {
            Log.e("PlanMeetingActivity", "Time Parse exception ${e.localizedMessage}")
            Date()
        }
    }
}
