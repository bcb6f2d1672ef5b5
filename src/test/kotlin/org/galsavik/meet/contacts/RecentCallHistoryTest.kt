package org.galsavik.meet.contacts

import android.Manifest
import android.os.Looper
import com.galsavik.meet.lite.R
import java.time.Duration
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.MainApplication
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.conference.Conference
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment
import org.galsavik.meet.contacts.ui.fragment.RecentCallHistoryFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Recent calls: a call the friend placed to me (and hung up) shows as missed on the
 * contacts tab's recents page, and its meet option calls the friend back (the conference screen
 * opens to call them); repeated one-to-one calls with one person show there once.
 */
@RunWith(RobolectricTestRunner::class)
class RecentCallHistoryTest : SignedInTest() {

    /** The dashboard's contacts tab pressed (made visible, not resumed): its recents page, once shown. */
    private fun recents(): DashboardActivity {
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val dashboard = AppUnderTest.dashboardTab(DashboardActivity.TAB_CONTACTS)
        until("the recents page") {
            (dashboard.navHostFragment?.childFragmentManager?.fragments?.firstOrNull() as? MainContactsFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<RecentCallHistoryFragment>()?.firstOrNull()?.view != null
        }
        return dashboard
    }

    /** The texts the recents page shows once [done] holds, its Compose list measured and placed as a frame does. */
    private fun shown(dashboard: DashboardActivity, done: (List<String>) -> Boolean): List<String> {
        until("the calls shown", { AppUnderTest.composeTexts(dashboard) }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            AppUnderTest.layOutCompose(dashboard.window.decorView)
            done(AppUnderTest.composeTexts(dashboard))
        }
        return AppUnderTest.composeTexts(dashboard)
    }

    @Test
    fun missedCallIsListedAndCallingBackStartsTheCall() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // The friend's app calls me and hangs up before I answer.
        val placed = call("POST", "/api/call",
            """{"event":"call","data":{"users":[{"userId":"${me.id}"}],"owner":"Ravi","title":"Asha Rao","isOneToOneCall":true,""" +
                """"is_disconnect":"false","group_id":"0","time":${System.currentTimeMillis()}}}""", friend.jwt).asJsonObject
        val historyId = placed.get("historyId").asString
        call("POST", "/api/generic", """{"event":"generic","data":{"userIds":["${me.id}"],"historyId":"$historyId","is_disconnect":"true","eventType":"CallCutNotification"}}""", friend.jwt)

        // The contacts tab of the dashboard, its recents page: the friend's call, shown as missed.
        val dashboard = recents()
        val missed = app.getString(R.string.recent_call_status_missed)
        shown(dashboard) { texts -> "Ravi Kumar" in texts && texts.any { missed in it } }

        // The entry on screen, pressed, shows its options; its meet option calls back.
        AppUnderTest.layOut(dashboard.window.decorView)
        AppUnderTest.clickText(dashboard, "Ravi Kumar")
        val meet = app.getString(R.string.recent_option_meet_call)
        until("the call's options", { AppUnderTest.composeTexts(dashboard) }) {
            AppUnderTest.layOut(dashboard.window.decorView)
            meet in AppUnderTest.composeTexts(dashboard)
        }
        AppUnderTest.clickText(dashboard, meet)
        val started = mutableListOf<android.content.Intent>()
        AppUnderTest.pump(app, started) { started.any { it.component?.className == JioConferenceActivity::class.java.name } }
        val conference = started.single { it.component?.className == JioConferenceActivity::class.java.name }
        val params = conference.getParcelableExtra<Conference.Params>(Conference.CONFERENCE_PARAMETERS)!!
        assertEquals(listOf(friend.id), params.userIds)
        assertTrue(params.isOneToOneCall)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun callFrom(caller: AppUnderTest.Account, groupId: String, vararg to: String): String {
        Thread.sleep(5)
        val users = to.joinToString(",") { """{"userId":"$it"}""" }
        return call("POST", "/api/call", """{"event":"call","data":{"users":[$users],"owner":"Ravi","title":"Cricket club",""" +
            """"is_disconnect":"false","group_id":"$groupId","time":${System.currentTimeMillis()}}}""", caller.jwt)
            .asJsonObject.get("historyId").asString
    }

    /** The list's rule: of several one-to-one calls with the same person only the latest shows; group calls all show. */
    @Test
    fun repeatedCallsWithOnePersonShowOnce() {
        val third = AppUnderTest.account("9876599990", "Meena", "Das", "meena@example.com")
        callFrom(friend, "0", me.id)
        callFrom(friend, "g-club", me.id, third.id)
        callFrom(friend, "0", me.id)

        val texts = shown(recents()) { "Ravi Kumar" in it && "Cricket club" in it }
        assertEquals(listOf("Ravi Kumar", "Cricket club"), texts.filter { it == "Ravi Kumar" || it == "Cricket club" })
    }
}
