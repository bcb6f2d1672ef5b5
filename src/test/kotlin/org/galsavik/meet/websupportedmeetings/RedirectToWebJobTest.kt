package org.galsavik.meet.websupportedmeetings

import android.content.Intent
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.dialogScreen
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.prefs
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.pressShown
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.common.constants.StringConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Where the media engine of the user's meetings is one the configuration names as
 * web-only, a call is sent to the web. The web-only engines are stored as the configuration's
 * save stores them (AppConfigLocalDataSource: setWebSupportedMediaEngines), the engine of the
 * user's room as the app stores a room's (PrefUtils.setCorpRoomValues). A contact's video call,
 * pressed on their page (contacts tab, made visible, not resumed), shows the web-only notice
 * instead of calling; its "call from web" opens the web app.
 */
@RunWith(RobolectricTestRunner::class)
class RedirectToWebJobTest : SignedInTest() {

    @Test
    fun callInAWebOnlyMeetingOpensTheWebApp() {
        prefs.setWebSupportedMediaEngines(setOf("pexip"))
        prefs.setMediaEngine("Pexip")
        call("PUT", "/api/contacts/append", """{"contacts":["${friend.phone}"]}""", me.jwt)
        val dashboard = AppUnderTest.contactsPage()
        val window = dashboard.window.decorView
        pressShown(window, "Ravi Kumar")
        val (_, pageWindow) = dialogScreen(dashboard, ChatContactInfoDialogFragment::class.java.simpleName)
        while (shadowOf(AppUnderTest.app).nextStartedActivity != null) Unit
        pressShown(pageWindow, dashboard.getString(R.string.video_call))

        val notice = ShadowDialog.getLatestDialog()
        val texts = mutableListOf<String>().also { AppUnderTest.collect(notice.window!!.decorView, it) }
        assertTrue("the web-only notice: $texts", texts.containsAll(listOf(
            dashboard.getString(R.string.meeting_supported_in_web), dashboard.getString(R.string.meeting_supported_on_web_only))))
        assertEquals(null, shadowOf(AppUnderTest.app).peekNextStartedActivity())
        layOut(notice.window!!.decorView)
        press(AppUnderTest.shownText(notice.window!!.decorView, dashboard.getString(R.string.call_from_web)))
        val web = shadowOf(AppUnderTest.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(StringConstants.NETWORK_BASE_URL, web.dataString)
    }
}
