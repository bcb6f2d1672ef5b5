package org.galsavik.meet.authentication

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.semantics.SemanticsNode
import com.galsavik.meet.lite.R
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.introduction.openIntroduction
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pre-login settings: the introduction's gear opens PreLoginSettingsDialogFragment; with
 * rating switched on (as the app configuration saves it) its "rate" entry opens the app's Play
 * Store page, and its meeting setting's "Always off video" row, pressed, is the setting kept when
 * that page closes.
 */
@RunWith(RobolectricTestRunner::class)
class PreLoginSettingsTest : SignedInTest(signsIn = false) {

    @Test
    fun rateEntryOpensThePlayStorePageAndOffVideoIsKept() {
        val app = AppUnderTest.launch()
        app.sharedPreferencesManager.setRateUsEnabled(true)
        val (intro, _) = openIntroduction(app)
        AppUnderTest.clickTag(intro, "settingIcon")
        intro.supportFragmentManager.executePendingTransactions()
        val settings = intro.supportFragmentManager.findFragmentByTag("PreLoginSettingsDialogFragment") as DialogFragment

        // The entry names this app.
        val rate = "Rate Lorlania"
        var entry: SemanticsNode? = null
        until(what = "the rate entry shown") {
            entry = settings.dialog?.window?.decorView?.let { AppUnderTest.layOut(it); clickable(it, rate) }
            entry != null
        }
        while (shadowOf(app).nextStartedActivity != null) Unit
        AppUnderTest.press(entry!!, rate)

        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.galsavik.meet.lite", store?.dataString)

        // With the meeting layout rows offered (as the app configuration saves it), the meeting
        // setting's "Always off video" row pressed, then the page closed.
        app.sharedPreferencesManager.setAppConfigCustomLayoutFlag(true)
        AppUnderTest.pressShown(settings.dialog!!.window!!.decorView, app.getString(R.string.meeting_setting))
        val row = app.getString(R.string.always_off_video)
        val tag = "PreLoginMeetingSettingsDialogFragment"
        AppUnderTest.pressIn(AppUnderTest.dialogShowing(intro, tag, row), row)
        (intro.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.sharedPreferencesManager.getGetAlwaysTurnOffVideo())
    }
}
