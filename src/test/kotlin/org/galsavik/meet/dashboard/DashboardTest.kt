package org.galsavik.meet.dashboard

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.galsavik.meet.about.ui.AboutDialogFragment
import org.galsavik.meet.about.ui.HelpDialogFragment
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.ui.SearchContactShareDialogFragment
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment
import org.galsavik.meet.fcm.helper.NotificationHelper
import org.galsavik.meet.home.ui.HomeFragment
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.settings.ui.LogoutDialogFragment
import org.galsavik.meet.settings.ui.SettingsDialogFragment
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The dashboard shell (its tabs, the drawer's pages, the meeting a reminder opens, and the back press) and a TV signed in by the QR
 * code it shows (the code the settings' sync-with-TV scanner reads).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : SignedInTest() {

    private fun tab(dashboard: DashboardActivity) = dashboard.navHostFragment?.childFragmentManager?.fragments?.firstOrNull()

    @Test
    fun shellSwitchesTabsAndAsksBeforeClosing() {
        val dashboard = AppUnderTest.dashboard()
        assertEquals(4, dashboard.binding.bottomNavigation.menu.size())
        assertTrue("home tab first: ${tab(dashboard)}", tab(dashboard) is HomeFragment)
        AppUnderTest.layOut(dashboard.window.decorView)
        AppUnderTest.press(dashboard.binding.bottomNavigation.findViewById(DashboardActivity.TAB_CONTACTS))
        until("the contacts tab") { tab(dashboard) is MainContactsFragment }
        assertEquals(dashboard.getString(R.string.contacts), dashboard.binding.toolbar.title.toString())

        // A first back press only warns; a second within two seconds closes the dashboard.
        dashboard.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dashboard.isFinishing)
        assertTrue("warned: ${AppUnderTest.toasts()}", dashboard.getString(R.string.back_to_exit) in AppUnderTest.toasts())
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }

    /** Each drawer entry, pressed on the opened drawer, opens its page. */
    @Test
    fun drawerEntriesOpenTheirPages() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        val drawer = dashboard.binding.loadingState
        val menu = (0 until dashboard.binding.toolbar.childCount).map { dashboard.binding.toolbar.getChildAt(it) }.first { it is ImageButton }
        val entries = listOf(
            drawer.navigationItemSettings to SettingsDialogFragment::class.java, drawer.navigationItemHelp to HelpDialogFragment::class.java,
            drawer.navigationItemWhatsNew to WhatsNewFeatureDialogFragment::class.java, drawer.navigationItemAbout to AboutDialogFragment::class.java,
            drawer.buttonSignOut to LogoutDialogFragment::class.java
        )
        // The drawer slides a step on each frame drawn (the screen, not brought to the front, draws none
        // itself); frames follow the test's clock, as pages with looping animations would draw the
        // next one at once, without end.
        ShadowChoreographer.setPaused(true)
        val decor = dashboard.window.decorView
        fun settle(open: Boolean) = until("the drawer ${if (open) "open" else "closed"}") {
            AppUnderTest.layOut(decor)
            dashboard.binding.drawerLayout.computeScroll()
            dashboard.binding.drawerLayout.isDrawerOpen(Gravity.START) == open && dashboard.binding.drawerLayout.isDrawerVisible(Gravity.START) == open
        }
        for ((entry, page) in entries) {
            settle(open = false)
            AppUnderTest.press(menu)
            settle(open = true)
            AppUnderTest.press(entry)
            until("${page.simpleName} shown") {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                (dashboard.supportFragmentManager.findFragmentByTag(page.simpleName) as? DialogFragment)?.dialog?.isShowing == true
            }
            (dashboard.supportFragmentManager.findFragmentByTag(page.simpleName) as DialogFragment).dismissNow()
        }
    }

    /**
     * A meeting's reminder (NotificationHelper, as the upcoming-meeting push posts it): its join opens
     * the dashboard on that meeting's pre-join sheet, and the reminder goes; turned, it (as one
     * opened for a share, its contact picker) still shows one sheet.
     */
    @Test
    fun reminderOpensTheRemindedMeeting() {
        val meeting = AppUnderTest.call("POST", "/api/meeting",
            """{"topic":"Budget","type":"meeting","startTime":"2030-01-01T10:00:00.000Z","endTime":"2030-01-01T11:00:00.000Z","participants":["${me.id}"]}""",
            friend.jwt).getAsJsonObject("meetingDetails")
        meeting.add("host", com.google.gson.JsonParser.parseString("""{"_id":"${friend.id}","name":"Ravi","lname":"Kumar"}"""))
        val app = AppUnderTest.app
        NotificationHelper.createScheduleLorlaNiaNotification(app, meeting.toString(), app.sharedPreferencesManager)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val reminder = notifications.allNotifications.single { it.category == Notification.CATEGORY_REMINDER }
        val join = shadowOf(reminder.actions.single().actionIntent).savedIntent

        val screen = Robolectric.buildActivity(DashboardActivity::class.java, join).create().start().visible()
        until("the meeting's pre-join sheet") {
            (screen.get().supportFragmentManager.findFragmentByTag(StartMeetingDialogFragment.TAG) as? DialogFragment)?.dialog?.isShowing == true
        }
        assertTrue(notifications.allNotifications.none { it.category == Notification.CATEGORY_REMINDER })
        // Turned, the dashboard shows the one sheet again, not a second over the one the system
        // restores; so with a shared text's contact picker. (Made again as the system does, from its
        // saved state: the controller's recreate() would resume it first, and a resumed sheet makes
        // the media engine, which needs the deployment's app id.)
        val share = Robolectric.buildActivity(DashboardActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Notes")).create().start().visible()
        AppUnderTest.dialogScreen(share.get(), SearchContactShareDialogFragment.TAG)
        fun turned(shown: ActivityController<DashboardActivity>) = Bundle().let { saved ->
            shown.stop().saveInstanceState(saved).destroy()
            Robolectric.buildActivity(DashboardActivity::class.java, shown.intent).create(saved).start().visible().get()
        }
        val sheets = turned(screen).supportFragmentManager
        val pickers = turned(share).supportFragmentManager
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, sheets.fragments.count { it is StartMeetingDialogFragment })
        assertEquals(1, pickers.fragments.count { it is SearchContactShareDialogFragment })
    }

    /**
     * The drawer's Settings, its "Sync with TV": the scanner that shows reads the TV's QR
     * code (the camera's frames are a device here: the code is handed to the scanner's result handler
     * as its decoder hands it), the TV is signed in and the screen says so; the same code again, or
     * one no TV shows, signs nothing in and the screen shows the reason.
     */
    @Test
    fun scannedTvCodeSignsTheTvInOnce() {
        AppUnderTest.prefs.setIsSTBQRScanEnabled(true)
        shadowOf(AppUnderTest.app).grantPermissions(android.Manifest.permission.CAMERA)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.openSetting(dashboard, dashboard.getString(R.string.sync_with_tv))
        val settings = dashboard.supportFragmentManager.findFragmentByTag(SettingsDialogFragment.TAG)!!
        var scanner: StbLoginWithQrFragment? = null
        until("the scanner") { scanner = settings.childFragmentManager.findFragmentByTag("loginWithQrFragment") as? StbLoginWithQrFragment; scanner?.dialog?.isShowing == true }

        fun scan(hash: String): String {
            val before = ShadowDialog.getLatestDialog()
            (scanner as ZXingScannerView.ResultHandler).handleResult(Result("${AppUnderTest.server.url()}/tv?hash=$hash", null, null, BarcodeFormat.QR_CODE))
            until("the scan's answer") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
            val answer = ShadowDialog.getLatestDialog()
            return answer.findViewById<TextView>(R.id.tv_message).text.toString().also { answer.dismiss() }
        }
        val code = AppUnderTest.server.tvLoginCode()
        assertEquals(dashboard.getString(R.string.sync_success), scan(code))
        assertEquals(me.id, AppUnderTest.server.tvSignedInAs(code))
        assertEquals("Invalid QR code", scan(code))
        assertEquals("Invalid QR code", scan("nosuchcode"))
        assertNull(AppUnderTest.server.tvSignedInAs("nosuchcode"))
    }
}
