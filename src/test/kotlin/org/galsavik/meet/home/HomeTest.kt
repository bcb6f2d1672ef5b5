package org.galsavik.meet.home

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.home.ui.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 66, the home tab: after sign-in the dashboard opens on it, and a meeting another user
 * scheduled with me shows among my upcoming meetings (not the ongoing ones) in the HomeViewModel
 * the tab shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : SignedInTest() {

    /** The server's time text, read by the app as India time (DateTimeUtility.getTimeInMillis). */
    private fun at(minutesFromNow: Int): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("IST") }
        .format(Date(System.currentTimeMillis() + minutesFromNow * 60_000L))

    @Test
    fun homeListsTheMeetingScheduledWithMe() {
        call("POST", "/api/meeting",
            """{"topic":"Design review","type":"meeting","startTime":"${at(60)}","endTime":"${at(120)}","participants":["${me.id}"]}""",
            friend.jwt)
        // After sign-in the dashboard opens on its home tab, which loads what the server holds.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        val home = dashboard.navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
        assertTrue("home tab first: $home", home is HomeFragment)
        val model = (home as HomeFragment).homeViewModel
        until("the meeting among the upcoming ones") {
            model.upcomingMeetingData.value.items.any { it.topic == "Design review" }
        }
        assertTrue(model.ongoingMeetingData.value.items.none { it.topic == "Design review" })
    }
}
