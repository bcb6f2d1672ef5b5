/*
 * Holds a calendar date as year, month and day, written to a Parcel as three ints, with a
 * JSON-based copy and a numeric key for ordering.
 */
package org.galsavik.meet.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
data class Day(var year: Int, var month: Int, var day: Int) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel, where Kotlin evaluates the
     * three readInt calls left to right.
     */
    override fun writeToParcel(out: Parcel, dest: Int) {
        out.writeInt(year)
        out.writeInt(month)
        out.writeInt(day)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Day> {
        override fun createFromParcel(parcel: Parcel): Day {
            return Day(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Day?> {
            return arrayOfNulls(size)
        }
    }

    // Deep copy through a JSON round trip
    fun clone(): Day {
        val gson = Gson()
        return gson.fromJson(gson.toJson(this, Day::class.java), Day::class.java) as Day
    }

    // Packs the date as yyyyMMdd so that later dates compare greater
    fun getComparableDate(): Long {
        // Ordering holds only while month and day each stay within 0..99, because a day of 100 or
        // more would spill into the month digits.
        return year * 10000L + month * 100L + day
    }
}
