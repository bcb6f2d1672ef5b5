package org.galsavik.meet.planmeeting

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.planmeeting.ui.MeetingInfoUiHelper
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.webinar.model.polls.Poll
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Times the app writes out with their numbers: a meeting's duration on the meeting-info card and a
 * poll's age in its title, each made as its screen makes it.
 */
@RunWith(RobolectricTestRunner::class)
class TimeTextsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun durationAndPollAgeShowTheirNumbers() {
        val meeting = Gson().fromJson("""{"startTime":"2030-01-01T09:00:00.000Z","endTime":"2030-01-01T10:35:00.000Z"}""", MeetingDetails::class.java)
        assertEquals("1 hr 35 min", with(MeetingInfoUiHelper) { meeting.duration(app) }.trim())

        // Poll times are read as IST.
        val ist = SimpleDateFormat(DateTimeUtility.IST_DATE_FORMAT, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("IST") }
        fun age(minutes: Long) = ist.format(Date(System.currentTimeMillis() - minutes * 60_000)).let {
            Poll("p", "live", false, "yes", emptyList(), "u", "Asha", it, it).titleText(app)
        }
        assertEquals("Asha • 3 hours ago", age(3 * 60 + 1))
        assertEquals("Asha • 1 day ago", age(25 * 60))
    }
}
