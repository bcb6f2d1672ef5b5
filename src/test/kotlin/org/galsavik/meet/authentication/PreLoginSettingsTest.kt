package org.galsavik.meet.authentication

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.semantics.SemanticsNode
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.introduction.openIntroduction
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pre-login settings: the introduction's gear opens PreLoginSettingsDialogFragment; with
 * rating switched on (as the app configuration saves it) its "rate" entry opens the app's Play
 * Store page.
 */
@RunWith(RobolectricTestRunner::class)
class PreLoginSettingsTest : SignedInTest(signsIn = false) {

    @Test
    fun rateEntryOpensThePlayStorePage() {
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
    }
}
