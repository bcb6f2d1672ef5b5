/*
 * Converts between the server's timestamp pattern (a literal trailing Z, so the zone comes from
 * the formatter, not the string) and display patterns, and turns timestamps into relative phrases,
 * countdowns and durations. Most conversions go through getFormatedDate, which parses with one
 * SimpleDateFormat and formats with another. The two formatters' zones and locales decide the
 * result. Several shared formatter fields are reused across methods, and each method sets their
 * time zone before use, since another method may have left a different zone on them. Parse
 * failures are logged and turned into an empty string, zero, null or the unchanged input,
 * depending on the method.
 */
package org.galsavik.meet.common.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import com.galsavik.meet.lite.R
import java.text.DateFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.profile.model.TimeDifference

object DateTimeUtility {
    private const val TAG = "DateTimeUtility"
    /**
     * Shared server-pattern parser. getHoursAgoTime, getLongTime, convertTimeToUTC and others each
     * assign its time zone before parsing, so its zone is whatever the most recent caller set.
     */
    private val IST_DATE_ENG_SDF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    /**
     * Shared display formatter used by getCurrentTime, getCurrentTimeInMillis, getTimeInMillis and
     * getUTCTime. Each of them resets its time zone first.
     */
    private val DATE_TIME_ENG_SDF = SimpleDateFormat("EEE dd MMM, yyyy hh:mm a", Locale.ENGLISH)

    const val DATE_TIME_FORMAT: String = "EEE dd MMM, yyyy hh:mm a"

    const val DATE_TIME_FORMAT_MEETING: String = "dd-MM-yyyy hh:mm a"
    const val TIME_FORMAT: String = "hh:mm a"
    private const val IST_TIME_ZONE = "IST+05:30"
    /**
     * Public and mutable. getDateInShareFormat sets its zone to the device default before
     * formatting.
     */
    val SHARE_DATE_TIME_ENG_SDF: SimpleDateFormat =
        SimpleDateFormat("EEEE, dd MMM yyyy | hh:mm aaa", Locale.ENGLISH)
    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS
    /**
     * Threshold of 10^12, used by getTimeAgo to tell seconds from milliseconds. 1,700,000,000 is
     * below it and is multiplied by 1000, while 1,700,000,000,000 is kept as is.
     */
    private const val MILLI_SECONDS = 1000L * 1000 * 1000 * 1000
    const val IST_DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val SERVER_DATE_ENG_SDF: SimpleDateFormat = SimpleDateFormat(IST_DATE_FORMAT, Locale.ENGLISH)
    val TIME_FORMAT_ENG_SDF: SimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    const val YEAR_MONTH_DAY_FORMAT: String = "yyyy-MM-dd"
    const val DAY_MONTH_YEAR_FORMAT: String = "dd MMM, yyyy"

    const val DAY_MONTH_YEAR_FORMAT_2: String = "dd MMMM yyyy"
    const val DD_MMM_YYY: String = "dd MMM yyyy hh:mm a"
    val MEETING_DATE_ENG_SDF = SimpleDateFormat(YEAR_MONTH_DAY_FORMAT, Locale.ENGLISH)
    /**
     * Formats only hour, minute and the AM/PM marker, in English.
     */
    val MEETING_DATE_NEW_ENG_SDF =
        SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH)

    private const val DAY_DD_MMM_YYY = "EEEE, MMM dd, yyyy hh:mm a"
    val LOCAL_DATE_ENG_SDF = SimpleDateFormat("EEE dd MMM, yyyy", Locale.ENGLISH)

    val MONTH_ENG_SDF = SimpleDateFormat("MM", Locale.ENGLISH)

    val DAY_ENG_SDF = SimpleDateFormat("dd", Locale.ENGLISH)

    val YEAR_ENG_SDF = SimpleDateFormat("yyyy", Locale.ENGLISH)

    /**
     * Builds the countdown text for getRecordingExpTime. With one hour or more, only the whole
     * hours are shown: 9,000,000 ms gives "2". Under an hour it shows "00:mm": 1,500,000 ms gives
     * hours 0 and minutes 25, so "00:25".
     */
    private fun convertMillisToTimeString(remainingExpiryTime: Long): String? {
        var stopWatchString: String? = null

        val hours = remainingExpiryTime / HOUR_MILLIS
        val mins = (remainingExpiryTime % HOUR_MILLIS) / MINUTE_MILLIS

        if (hours > 0) {
            stopWatchString = String.format("%1d", hours)
        } else {
            stopWatchString = String.format("%02d:%02d", hours, mins)
        }
        return stopWatchString
    }

    @JvmStatic
    fun getDateTimeInUTC(
        date: String?,
        sdfDateFormat: String?,
        local: Locale = LocaleManager.getCurrentLocale()
    ): String {
        // On a parse failure this stays empty, and a null date also yields an empty string because
        // getFormatedDate returns null for it.
        var currentTimeStamp: String? = ""
        val sdf = SimpleDateFormat(IST_DATE_FORMAT, Locale.ENGLISH)
        // Neither formatter is given a time zone, so both use the device default. The date is
        // re-patterned and localised without shifting the clock.
        val displaySdf = SimpleDateFormat(sdfDateFormat, local)

        try {
            currentTimeStamp = getFormatedDate(sdf, displaySdf, date)
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp ?: ""
    }

    @JvmStatic
    fun getHoursAgoTime(timedate: String): String {
        var time: CharSequence? = ""
        if (timedate.isNotEmpty()) {
            val sdf = IST_DATE_ENG_SDF
            // The shared parser is set to GMT here, so the server string is read as GMT time.
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            try {
                val date: Date? = sdf.parse(timedate)
                val millis = date?.time

                val now = System.currentTimeMillis()
                // The result is a relative phrase rounded to whole minutes, such as "5 minutes
                // ago". When the parsed millis are missing, the output is empty.
                val ago =
                    if (millis != null) DateUtils.getRelativeTimeSpanString(
                        millis,
                        now,
                        MINUTE_MILLIS.toLong()
                    ) else null
                time = ago ?: ""
            } catch (e: ParseException) {
                Logger.error(TAG, e.message, e)
            }
        }
        // An empty input skips parsing and returns "".
        return time.toString()
    }

    @JvmStatic
    fun getLongTime(dateString: String?): Long {
        var dateAsTime = 0L
        val sdf = IST_DATE_ENG_SDF
        sdf.timeZone = TimeZone.getTimeZone(IST_TIME_ZONE)
        try {
            val date = dateString?.let { sdf.parse(it) }
            date?.let {
                dateAsTime = it.time
            }
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return dateAsTime
    }

    /**
     * Formats with the app's current locale, so digits and grouping follow that locale rather than
     * always using ASCII.
     */
    private fun getNumberByLocale(number: Long): String {
        return NumberFormat.getInstance(
            LocaleManager.getCurrentLocale()
        ).format(number)
    }

    /**
     * Returns one of four results. It gives "EMPTY" for a missing value when showAll is set, and a
     * countdown string while the expiry is still ahead. It gives "" once the expiry has passed,
     * and null only when the expiry equals the current millisecond. A missing value with showAll
     * false reaches getLongTime, which gives 0, so the result is "".
     */
    fun getRecordingExpTime(recordingExpoTime: String? = "", showAll: Boolean = true): String? {
        if (recordingExpoTime.isNullOrEmpty() && showAll) return "EMPTY"

        val longTime = getLongTime(recordingExpoTime)

        val currentTimeMillis = System.currentTimeMillis()

        // Check if the expiration time is greater than the current time
        return if (longTime > currentTimeMillis) {
            val remainingExpiryTime = longTime - currentTimeMillis // get the remaining time
            convertMillisToTimeString(remainingExpiryTime)
        } else if (currentTimeMillis > longTime) {
            return "" // Pass empty time to hide the input container
        } else null
    }

    @JvmStatic
    fun getTimeAgo(inputDate: String): String {
        val date: Long = getLongTime(inputDate)

        // getLongTime already returns milliseconds, so the multiply branch only applies to values
        // below the threshold. That includes small parsed times near the epoch.
        val dateMills = if (date < MILLI_SECONDS) {
            date * 1000
        } else {
            date
        }

        val now = System.currentTimeMillis()
        // Future timestamps and the 0 that getLongTime returns on failure both produce an empty
        // string.
        if (dateMills > now || dateMills <= 0) {
            return ""
        }
        val diff: Long = now - dateMills
        // getISTTime returns "dd MMM, hh:mm a" on success and "" on failure. Splitting on commas
        // gives more than one part only when it succeeded.
        val idx = getISTTime(inputDate).split(",".toRegex()).toTypedArray()
        // Under a minute this shows "Just Now", and under a day it shows a relative phrase. Older
        // times, or inputs that getISTTime could not convert, fall back to getISTTime's own
        // output, which may be "".
        return if (diff < MINUTE_MILLIS) {
            "Just Now"
        } else if (diff < DAY_MILLIS && idx.size > 1) {
            getHoursAgoTime(inputDate)
        } else {
            getISTTime(inputDate)
        }
    }

    /**
     * Any count above 1 uses the plural string. Counts of 0 and 1 both use the singular. The count
     * is passed as the format argument in both cases.
     */
    private fun pollTimeUtil(elapsedTime: Long, single: Int, plural: Int, context: Context): String {
        return if (elapsedTime > 1) context.getString(plural, elapsedTime)
        else context.getString(single, elapsedTime)
    }

    /**
     * With isRecentIst, the difference is measured from now instead of startDate. Worked example:
     * a difference of 95,400,000 ms gives 1 day. The remainder of 9,000,000 gives 2 hours, and
     * 1,800,000 gives 30 minutes. A past end time gives negative parts, and an unparseable date
     * counts as 0.
     */
    fun calculateDaysLeft(
        startDate: String, endDate: String, isRecentIst: Boolean = false
    ): TimeDifference {
        val currentTime = if (isRecentIst) System.currentTimeMillis() else getLongTime(
            startDate
        )
        val endTime = getLongTime(endDate)
        val diff = endTime - currentTime
        val days = diff / DAY_MILLIS
        val hours = (diff % DAY_MILLIS) / HOUR_MILLIS
        val minutes = (diff % HOUR_MILLIS) / MINUTE_MILLIS
        return TimeDifference(days, hours, minutes)
    }


    /**
     * Parses in the IST_TIME_ZONE zone and formats in the device zone. If parsing fails, the
     * original string is returned unchanged.
     */
    fun convertDateUTCToIST(
        inputFormat: String, outputFormat: String, date: String
    ): String {
        val originalFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
        val targetFormat: DateFormat = SimpleDateFormat(outputFormat, Locale.ENGLISH)
        originalFormat.timeZone = TimeZone.getTimeZone(IST_TIME_ZONE)
        targetFormat.timeZone = TimeZone.getDefault()
        var formattedDate: String? = date
        try {
            val date1 = originalFormat.parse(date)
            formattedDate = targetFormat.format(date1 ?: Date())
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return formattedDate.orEmpty()
    }

    /**
     * Reads the server-pattern string as device-local time and writes it in the given pattern in
     * UTC.
     */
    fun convertTimeToUTC(strCurrentTimeStamp: String?, dateFormat: String?): String {
        var currentTimeStamp: String? = ""
        val sdf = IST_DATE_ENG_SDF
        val displaySdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getDefault()
        displaySdf.timeZone = TimeZone.getTimeZone("UTC")

        try {
            currentTimeStamp = getFormatedDate(sdf, displaySdf, strCurrentTimeStamp)
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp.orEmpty()
    }

    @SuppressLint("SimpleDateFormat")
    fun dateFormat(time: String?, dateFormat: String?): Date? {
        val currentDate = SimpleDateFormat(dateFormat, Locale.US)
        var date: Date? = null
        if (time != null) {
            try {
                date = currentDate.parse(time)
            } catch (e: ParseException) {
                Logger.error(TAG, e.message, e)
            }
        }
        return date
    }

    /**
     * Formats a server date string as [DAY_MONTH_YEAR_FORMAT_2] in the current locale.
     */
    fun formatDate(inputDateString: String): String {
        val inputDateFormat: DateFormat =
            SimpleDateFormat(IST_DATE_FORMAT, Locale.ENGLISH)
        val outputDateFormat: DateFormat =
            SimpleDateFormat(DAY_MONTH_YEAR_FORMAT_2, LocaleManager.getCurrentLocale())

        try {
            val inputDate = inputDateFormat.parse(inputDateString)
            return outputDateFormat.format(inputDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Keeps only the first space-separated token of the localised output, which is the digits. It
     * then adds an English marker from the parsed hour: "02:30 PM" parses to hour 14, so the
     * result ends in "PM". If anything fails, the input is returned as given.
     */
    fun formatTimeToLocale(engTime: String, localeSdf: SimpleDateFormat): String {
        return try {
            val time = TIME_FORMAT_ENG_SDF.parse(engTime)
            val localTimeStr = time?.let { localeSdf.format(it) }

            // Extract only the time part from localTimeStr
            val formattedLocalTime = localTimeStr?.split(" ")?.get(0)

            // Append AM or PM suffix based on the original time
            val amPmSuffix = if (time?.hours != null && time.hours >= 12) {
                "PM"
            } else {
                "AM"
            }

            // Combine the time and AM/PM suffix
            "$formattedLocalTime $amPmSuffix"
        } catch (e: Exception) {
            Log.e(TAG, "Time Parse exception " + e.localizedMessage)
            engTime
        }
    }

    /**
     * Converts from IST to the device zone in the current locale. A parse failure returns the
     * input unchanged, and a null input returns "".
     */
    fun getChatMessageTimeStamp(timeStamp: String?, displayFormat: String?): String {
        var chatTimeStamp: String? = timeStamp
        val sdf = IST_DATE_ENG_SDF
        val currentDate = SimpleDateFormat(
            displayFormat,
            LocaleManager.getCurrentLocale()
        )
        sdf.timeZone = TimeZone.getTimeZone("IST")
        currentDate.timeZone = TimeZone.getDefault()
        if (timeStamp != null) {
            try {
                chatTimeStamp = getFormatedDate(sdf, currentDate, timeStamp)
            } catch (e: ParseException) {
                Logger.error(TAG, e.message, e)
            }
        }
        return chatTimeStamp ?: ""
    }

    fun getCurrentDate(dateFormate: String?): String {
        val date = Date()
        val sdf = SimpleDateFormat(dateFormate, Locale.ENGLISH)
        return sdf.format(date)
    }

    /**
     * Converts an IST server timestamp to the DATE_TIME_FORMAT display in the device zone. Empty
     * or null input returns "" at once.
     */
    fun getCurrentTime(time: String?): String {
        if (TextUtils.isEmpty(time)) {
            return ""
        }
        var currentTimeStamp: String? = ""
        val sdf = IST_DATE_ENG_SDF
        val currentDate = DATE_TIME_ENG_SDF
        sdf.timeZone = TimeZone.getTimeZone("IST")
        currentDate.timeZone = TimeZone.getDefault()

        try {
            currentTimeStamp = getFormatedDate(sdf, currentDate, time)
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp ?: ""
    }

    /**
     * Formatting and re-parsing through a minute-precision pattern drops seconds and milliseconds.
     * For example, 10:15:42.500 becomes 10:15:00.000 local time.
     */
    fun getCurrentTimeInMillis(): Long {
        var currentTimeStamp = 0L
        val currentDate = DATE_TIME_ENG_SDF
        currentDate.timeZone = TimeZone.getDefault()

        try {
            val date = currentDate.parse(currentDate.format(Date()))
            date?.let {
                currentTimeStamp = it.time
            }
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp
    }

    fun getCurrentTimeInUTC(format: String): String {
        var currentTimeStamp: String
        val currentDate = SimpleDateFormat(format, Locale.ENGLISH)
        currentDate.timeZone = TimeZone.getTimeZone("UTC")
        currentTimeStamp = currentDate.format(Date())
        return currentTimeStamp
    }

    fun getCurrentTimeStamp(dateFormate: String?): String {
        val date = Date()
        val sdf = SimpleDateFormat(dateFormate, Locale.ENGLISH)
        return sdf.format(date)
    }

    /**
     * Both formatters use UTC, so this changes only the pattern, not the clock time.
     */
    fun getCurrentTimeToSendOnServer(timeEndBefore: String?, dateFormate: String?): String {
        var currentTimeStamp: String? = ""
        val sdf = IST_DATE_ENG_SDF
        val currentDate = SimpleDateFormat(dateFormate, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        currentDate.timeZone = TimeZone.getTimeZone("UTC")
        try {
            currentTimeStamp = getFormatedDate(sdf, currentDate, timeEndBefore)
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp ?: ""
    }

    /**
     * Both parsing and output use the current app locale and the device zone, so the input must be
     * written in that locale. Any exception gives "".
     */
    fun getDateFormat(date: String?, currentFormat: String?, desiredFormat: String?): String {
        var dateStr: String? = ""
        val sdf = SimpleDateFormat(currentFormat, LocaleManager.getCurrentLocale()).apply {
            this.timeZone = TimeZone.getDefault()
        }
        val displaySdf =
            SimpleDateFormat(desiredFormat, LocaleManager.getCurrentLocale()).apply {
                this.timeZone = TimeZone.getDefault()
            }
        try {
            dateStr = getFormatedDate(sdf, displaySdf, date)
        } catch (e: Exception) {
            Logger.error(TAG, e.message, e)
        }
        Logger.debug("getDateFormat", dateStr)
        return dateStr.orEmpty()
    }

    fun getDateInShareFormat(dateInISTFormat: String?): String {
        var result = ""
        // Null, empty or unparseable input all give "".
        if (dateInISTFormat != null && dateInISTFormat.isNotEmpty()) {
            var currentTimeStamp: String? = ""
            val sdf = IST_DATE_ENG_SDF
            val currentDate = SHARE_DATE_TIME_ENG_SDF
            sdf.timeZone = TimeZone.getTimeZone("IST")
            currentDate.timeZone = TimeZone.getDefault()
            try {
                currentTimeStamp = getFormatedDate(sdf, currentDate, dateInISTFormat)
            } catch (e: ParseException) {
                Logger.error(TAG, e.message, e)
            }
            if (currentTimeStamp != null && currentTimeStamp.isNotEmpty()) {
                result = currentTimeStamp
            }
        }
        return result
    }

    /**
     * isRecording picks a pattern with the weekday name. Output uses the default Locale, not
     * LocaleManager's, and lowercase am/pm markers are uppercased afterwards.
     */
    fun getDateTimeFromISTTime(time: String?, isRecording: Boolean = false): String {
        var currentTimeStamp: String? = null
        val inputFormat: DateFormat =
            IST_DATE_ENG_SDF
        val outputFormat: DateFormat = SimpleDateFormat(
            if (isRecording) DAY_DD_MMM_YYY else DD_MMM_YYY, Locale.getDefault()
        )
        inputFormat.timeZone = TimeZone.getTimeZone(IST_TIME_ZONE)
        outputFormat.timeZone = TimeZone.getDefault() // Set the desired output time zone
        try {
            val inputDate = inputFormat.parse(time)
            val date = inputDate?.let { outputFormat.format(it) }
            currentTimeStamp = date?.replace("am", "AM")
                ?.replace("pm", "PM")
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }

        return currentTimeStamp ?: ""
    }

    fun getDayFromDateForMonthly(date: String?): String {
        var dayStr: String?
        try {
            val monthlyDate = date?.let { MEETING_DATE_ENG_SDF.parse(it) }
            // Date.date is the day of the month (1-31). A null date
            // produces the string "null".
            dayStr = monthlyDate?.date.toString()
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
            // On a parse failure this falls back to today's day of the month.
            dayStr = Date().date.toString()
        }
        return dayStr
    }

    /**
     * Splits date1 minus date2 into whole days, hours within the day, and minutes within the hour.
     * For example, 90,060,000 ms gives 1 day, 1 hour and 1 minute. Zero parts are skipped, so
     * equal dates give "". Without a context, short English fallbacks are used.
     */
    fun getDuration(
        context: Context?,
        date1: Date,
        date2: Date,
    ): String {
        val diffInMillSec = date1.time - date2.time
        val days = TimeUnit.MILLISECONDS.toDays(diffInMillSec)
        val hours = TimeUnit.MILLISECONDS.toHours(diffInMillSec) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillSec) % 60

        val builder = StringBuilder()
        if (days != 0L) {
            val stringByLocale = if (days == 1L) {
                context?.getStringByLocale(
                    R.string.meeting_info_duration_day,
                    getNumberByLocale(days)
                ) ?: "${days}Day "
            } else {
                context?.getStringByLocale(
                    R.string.meeting_info_duration_days,
                    getNumberByLocale(days)
                ) ?: "${days}Days "
            }
            builder.append(stringByLocale)
        }

        if (hours != 0L) {
            val stringByLocale =
                context?.getStringByLocale(
                    R.string.meeting_info_duration_hours,
                    getNumberByLocale(hours)
                ) ?: "${hours}h "
            builder.append(stringByLocale)
        }

        if (minutes != 0L) {
            // With the isSciVC tenant flag set, the same minutes string is used for every count,
            // and the singular/plural choice is skipped.
            val stringByLocale = when {
                TenantConfig.tenantConfig.isSciVC -> context?.getStringByLocale(
                    R.string.meeting_info_duration_minutes_SCIVC,
                    getNumberByLocale(minutes)
                ) ?: "${minutes}m "

                minutes == 1L -> context?.getStringByLocale(
                    R.string.meeting_info_duration_minute,
                    getNumberByLocale(minutes)
                ) ?: "${minutes}min "

                else -> context?.getStringByLocale(
                    R.string.meeting_info_duration_minutes,
                    getNumberByLocale(minutes)
                ) ?: "${minutes}mins "
            }
            builder.append(stringByLocale)
        }
        return builder.toString()
    }

    fun getEndCurrentTime(time: String?): String? {
        var currentTimeStamp: String? = null
        val sdf = IST_DATE_ENG_SDF
        val currentDate = TIME_FORMAT_ENG_SDF
        sdf.timeZone = TimeZone.getTimeZone("IST")
        currentDate.timeZone = TimeZone.getDefault()
        try {
            // A null time gives null, and a parse failure also leaves null. Unlike most siblings,
            // this does not turn into "".
            currentTimeStamp = getFormatedDate(sdf, currentDate, time)
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp
    }

    /**
     * Core conversion used by most methods. A null input returns null without parsing. Otherwise
     * it parses with serverSDF and formats with localSDF, so their zones decide any shift. A
     * ParseException is passed on to the caller.
     */
    @Throws(ParseException::class)
    fun getFormatedDate(
        serverSDF: SimpleDateFormat, localSDF: SimpleDateFormat,
        strCurrentTimeStamp: String?
    ): String? {
        var currentTimeStamp: String? = null
        if (strCurrentTimeStamp != null) {
            val date = serverSDF.parse(strCurrentTimeStamp)
            currentTimeStamp = if (date != null) {
                localSDF.format(date)
            } else {
                null
            }
        }
        return currentTimeStamp
    }

    /**
     * Returns only the yyyy-MM-dd date part, using formatters' default device zone. Failures give
     * "".
     */
    fun getFormattedDate(actualStartDate: String): String {

        if (!actualStartDate.isValidAndNotEmpty()) {
            return ""
        }

        val serverDateSdf = SimpleDateFormat(IST_DATE_FORMAT, Locale.ENGLISH)
        val meetingDateSdf = SimpleDateFormat(YEAR_MONTH_DAY_FORMAT, Locale.ENGLISH)

        return try {
            val date = getFormatedDate(serverDateSdf, meetingDateSdf, actualStartDate)

            date ?: ""
        } catch (e: Exception) {
            Logger.error(TAG, e.message, e)
            ""
        }
    }

    fun getFormattedDay(selectedMonthlyDate: String): String {
        // A non-numeric string throws NumberFormatException here. It is not caught.
        val day = selectedMonthlyDate.toInt()

        // Only the listed values get st, nd or rd, so 11, 12 and 13 correctly become "11th",
        // "12th" and "13th". The value 22 becomes "22nd".
        val suffix = when (day) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            else -> "th"
        }

        return "$day$suffix"
    }

    fun getISTTime(date: String?): String {
        var currentTimeStamp: String? = null
        val sdf =
            IST_DATE_ENG_SDF
        // The quoted comma in this pattern is what getTimeAgo looks for to detect a successful
        // conversion.
        val currentDate = SimpleDateFormat("dd MMM', 'hh:mm a", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("IST+05:30")
        currentDate.timeZone = TimeZone.getDefault()

        try {
            currentTimeStamp = getFormatedDate(sdf, currentDate, date)
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp ?: ""
    }

    fun getPollTime(date: String, context: Context): String {
        var currentTimeStamp: String? = null
        val dateFormat = IST_DATE_ENG_SDF
        dateFormat.timeZone = TimeZone.getTimeZone("IST")
        try {
            // The difference is counted from now, so a future date gives a negative value and
            // falls into the first branch.
            dateFormat.parse(date)?.let { dateObject ->
                val diff = Date().time - dateObject.time
                val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                val hours = TimeUnit.MILLISECONDS.toHours(diff)
                val day = TimeUnit.MILLISECONDS.toDays(diff)

                // Months are counted as 30 days and years as 360 days. Forty-five days gives month
                // 1, which is singular. Exactly 30 days still shows as days, and 400 days gives
                // year 1.
                currentTimeStamp = when {
                    seconds < 60 -> context.getString(R.string.just_now)
                    minutes < 60 -> pollTimeUtil(
                        minutes,
                        R.string.min_ago,
                        R.string.mins_ago,
                        context
                    )
                    hours < 24 -> pollTimeUtil(
                        hours,
                        R.string.hour_ago,
                        R.string.hours_ago,
                        context
                    )
                    day <= 30 -> pollTimeUtil(day, R.string.day_ago, R.string.days_ago, context)
                    day <= 360 -> {
                        val month = day / 30
                        pollTimeUtil(month, R.string.month_ago, R.string.months_ago, context)
                    }
                    else -> {
                        val year = day / 360
                        pollTimeUtil(year, R.string.year_ago, R.string.years_ago, context)
                    }
                }
            }
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }

        return currentTimeStamp ?: ""
    }

    /**
     * Writes a Date in the server pattern in UTC. A null date returns "".
     */
    fun getServerUTCTime(date: Date?): String {
        val sdf = IST_DATE_ENG_SDF
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return date?.let { sdf.format(it) } ?: ""
    }

    fun getTime(time: String?): String? {
        val locale = LocaleManager.getCurrentLocale()
        var currentTimeStamp: String? = null
        val sdf =
            IST_DATE_ENG_SDF
        val currentDate = SimpleDateFormat(TIME_FORMAT, locale)
        sdf.timeZone = TimeZone.getTimeZone("IST+05:30")
        currentDate.timeZone = TimeZone.getDefault()

        try {
            currentTimeStamp = getFormatedDate(sdf, currentDate, time)
            currentTimeStamp?.let {
                // Replaces the lowercase marker and the other listed marker with "AM", then does
                // the same for "PM". This keeps the marker uniform whatever the current locale
                // produced.
                val matcher = with(Pattern.compile("am|स\\.उ\\.")) {
                    matcher(it)
                }
                currentTimeStamp = matcher.replaceAll("AM")
                currentTimeStamp?.let {
                    val matcher = with(Pattern.compile("pm|म\\.उ\\.")) {
                        matcher(it)
                    }
                    currentTimeStamp = matcher.replaceAll("PM")
                }
            }
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp
    }

    /**
     * Converts IST to device-local display text and parses it back. This drops seconds and
     * milliseconds. A null input or a failed parse returns 0L, because parsing "" throws.
     */
    fun getTimeInMillis(time: String?): Long {
        var currentTimeStamp: Long
        var formattedDate: String?

        val sdf = IST_DATE_ENG_SDF
        val currentDate = DATE_TIME_ENG_SDF
        sdf.timeZone = TimeZone.getTimeZone("IST")
        currentDate.timeZone = TimeZone.getDefault()
        try {
            formattedDate = getFormatedDate(sdf, currentDate, time)
            val date = currentDate.parse(if (formattedDate != null) formattedDate else "")
            currentTimeStamp = if (date != null) {
                date.time
            } else {
                0L
            }
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
            currentTimeStamp = 0L
        }
        return currentTimeStamp
    }

    /**
     * Sets the shared display formatter to UTC. Methods that use it afterwards reset it to the
     * device zone first.
     */
    fun getUTCTime(date: Date?): String {
        val sdf = DATE_TIME_ENG_SDF
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return date?.let { sdf.format(it) } ?: ""
    }

    fun getCurrentDate(dateFormate: String?, locale: Locale?): String {
        val date = Date()
        val sdf = SimpleDateFormat(dateFormate, locale)
        return sdf.format(date)
    }

    @JvmStatic
    fun getCurrentTime(time: String?, dateFormate: String?): String {
        var currentTimeStamp: String? = ""
        // The server pattern is parsed with the current app locale rather than English, and the
        // result is formatted in the requested pattern in the device zone.
        val sdf = SimpleDateFormat(IST_DATE_FORMAT, LocaleManager.getCurrentLocale())
        val currentDate = SimpleDateFormat(dateFormate, LocaleManager.getCurrentLocale())
        sdf.timeZone = TimeZone.getTimeZone("IST")
        currentDate.timeZone = TimeZone.getDefault()
        try {
            currentTimeStamp = getFormatedDate(sdf, currentDate, time)
        } catch (e: ParseException) {
            Logger.error(TAG, e.message, e)
        }
        return currentTimeStamp ?: ""
    }

    /**
     * To get the suffix for month date by passing integer like 20 returns `20th`,
     * @param day month days.
     * @return constructed month day field as in English.
     */
    fun getFormattedDay(day: Int): String {
        // Teens such as 11, 12 and 13 fall to "th" because only the listed days get other
        // suffixes.
        val suffix = when (day) {
            1, 21, 31 -> "st"
            2, 22 -> "nd"
            3, 23 -> "rd"
            else -> "th"
        }

        return "$day$suffix"
    }
}
