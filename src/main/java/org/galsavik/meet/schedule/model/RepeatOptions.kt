/*
 * Holds a meeting's repeat settings as Gson reads them from JSON, and passes them between Android
 * components as a Parcelable. The raw day and week flag lists stay private and are exposed as 0/1
 * lists. The calendar-code getters turn those lists into comma-separated strings: day codes first,
 * then day-week pairs built from them. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them, including each list's size prefix and the nullable boolean's
 * presence flag.
 */
package org.galsavik.meet.schedule.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.galsavik.meet.planmeeting.model.RepeatMeetingFrequency
import org.galsavik.meet.util.Constant
import com.google.gson.annotations.SerializedName

data class RepeatOptions(
    @field:SerializedName("dateInMonth") var dateInMonth: Int = 0,
    @field:SerializedName("daysOfWeek") private var daysOfWeek: List<Any?> = emptyList(),
    @field:SerializedName("endDate") var endDate: String? = "",
    @field:SerializedName("repeat") var repeat: String? = "none",
    @field:SerializedName("repeatUntill") var repeatUntill: String? = "0",
    @field:SerializedName("weeksInMonth") private var weeksInMonth: List<Any?> = emptyList(),
    @field:SerializedName("lastDayOfMonth") var lastDayOfMonth: Boolean? = false,
    @field:SerializedName("timeZone") var timeZone: String? = "",
    @field:SerializedName("Interval") var interval: Int = 1
) : Parcelable {

    /**
     * Reads back what writeToParcel wrote, field by field, so any change to one side needs the
     * same change to the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.let {
            val size = parcel.readInt()
            // Each element is read with readValue to match writeValue, so mixed Int, Double and
            // Boolean flags keep their runtime types.
            List(size) { index -> parcel.readValue(RepeatOptions::class.java.classLoader) }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            val size = parcel.readInt()
            List(size) { index -> parcel.readValue(RepeatOptions::class.java.classLoader) }
        },
        parcel.let {
            // A leading 0 means lastDayOfMonth was null; otherwise a second int carries the
            // boolean, where nonzero means true.
            val value = it.readInt()
            if (value == 0) null else it.readInt() != 0
        },
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Returns the day after endDate as yyyyMMdd, or an empty string when endDate is null, empty or
     * fails to parse.
     */
    fun getMeetingEndDate(): String {
        endDate?.let {
            if (it.isEmpty()) return ""
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            df.timeZone = TimeZone.getTimeZone("IST+05:30")
            val calendar = Calendar.getInstance()
            try {
                // If parse returns null, the calendar keeps the current time, so the result is
                // tomorrow.
                calendar.time = df.parse(it) ?: calendar.time
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                val format = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                return format.format(calendar.time)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }
        return ""
    }

    val repeatMeetingFrequency: RepeatMeetingFrequency
        get() {
            // Matching is case-sensitive apart from the listed capitalized and lowercase
            // spellings, and null or any other text falls through to NEVER.
            when (repeat) {
                "Daily", "daily" -> return RepeatMeetingFrequency.DAILY
                "Weekly", "weekly" -> return RepeatMeetingFrequency.WEEKLY
                "Monthly", "monthly" -> return RepeatMeetingFrequency.MONTHLY
                "Never", "never" -> return RepeatMeetingFrequency.NEVER
                "none" -> return RepeatMeetingFrequency.NEVER
            }
            return RepeatMeetingFrequency.NEVER
        }

    var repeatingDays: List<Int>
        get() {
            val list: MutableList<Int> = mutableListOf()
            // Integer 1, double 1.0 (the form Gson gives JSON numbers in a List<Any?>) and true
            // become 1, and everything else becomes 0, so [1, 0.0, true, null] gives [1, 0, 1, 0].
            daysOfWeek.forEach {
                when (it) {
                    1 -> list.add(1)
                    1.0 -> list.add(1)
                    true -> list.add(1)
                    else -> list.add(0)
                }
            }
            return list
        }
        set(value) {
            daysOfWeek = value
        }

    var repeatingWeeks: List<Int>
        get() {
            val list: MutableList<Int> = mutableListOf()
            // Same normalization as repeatingDays, applied to the week flags.
            weeksInMonth.forEach {
                when (it) {
                    1 -> list.add(1)
                    1.0 -> list.add(1)
                    true -> list.add(1)
                    else -> list.add(0)
                }
            }
            return list
        }
        set(value) {
            weeksInMonth = value
        }

    // Pairs every selected week number with every selected day code, comma separated
    val weekDaysInMonth: String
        get() {
            // When no day is selected, splitting the empty string yields one empty entry, so each
            // selected index then produces just its number.
            val weeks = weeksCodeInCalendar.split((",").toRegex()).toTypedArray()

            var days = ""

            for (i in repeatingWeeks.indices) {
                val repeat = repeatingWeeks[i]

                if (repeat == 1) {
                    // The flag's index picks its entry in Constant.getWeekList(), so the flag list
                    // must not be longer than that list.
                    val day: Int = Constant.getWeekList()[i]

                    for (week in weeks) {
                        if (TextUtils.isEmpty(days)) {
                            days = "$day$week"
                        } else {
                            days += ",$day$week"
                        }
                    }
                }
            }

            return days
        }

    val weeksCodeInCalendar: String
        get() {
            var weekDays = ""

            // Index i of the flag list picks entry i of Constant.getDaysList(), and that entry's
            // first two letters, uppercased, form the code, so an entry starting with Monday would
            // give MO.
            for (i in repeatingDays.indices) {
                val repeat = repeatingDays[i]

                if (repeat == 1) {
                    val day: String = Constant.getDaysList()[i].substring(0, 2).uppercase(Locale.getDefault())

                    if (TextUtils.isEmpty(weekDays)) {
                        weekDays = day
                    } else {
                        weekDays += ",$day"
                    }
                }
            }

            return weekDays
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dateInMonth)
        parcel.writeInt(daysOfWeek.size)
        daysOfWeek.forEach { parcel.writeValue(it) }
        parcel.writeString(endDate)
        parcel.writeString(repeat)
        parcel.writeString(repeatUntill)
        parcel.writeInt(weeksInMonth.size)
        weeksInMonth.forEach { parcel.writeValue(it) }
        // A presence int goes before the value so the constructor can restore null.
        lastDayOfMonth?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(timeZone)
        parcel.writeInt(interval)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepeatOptions> {
        override fun createFromParcel(parcel: Parcel): RepeatOptions {
            return RepeatOptions(parcel)
        }

        override fun newArray(size: Int): Array<RepeatOptions?> {
            return arrayOfNulls(size)
        }
    }

}
