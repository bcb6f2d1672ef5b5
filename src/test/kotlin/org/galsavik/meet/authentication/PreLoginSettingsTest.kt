package org.galsavik.meet.authentication

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.galsavik.meet.lite.R
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.authentication.view.activity.PreLoginSettingsDialogFragment
import org.galsavik.meet.introduction.views.IntroductionActivity
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 81, the pre-login settings: the introduction's gear opens PreLoginSettingsDialogFragment; with
 * rating switched on (as the app configuration saves it) its "rate" entry opens the app's Play
 * Store page.
 */
@RunWith(RobolectricTestRunner::class)
class PreLoginSettingsTest : SignedInTest(signsIn = false) {

    @Test
    fun job81_rateEntryOpensThePlayStorePage() {
        val prefs = AppUnderTest.prefs
        prefs.setRateUsEnabled(true)
        val intro = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        val settings = PreLoginSettingsDialogFragment()
        settings.show(intro.supportFragmentManager, "PreLoginSettingsDialogFragment")
        intro.supportFragmentManager.executePendingTransactions()

        val rate = intro.getString(R.string.rate_jio_meet)
        var entry: SemanticsNode? = null
        until(what = "the rate entry shown") {
            entry = settings.dialog?.window?.decorView?.let { clickable(it, rate) }
            entry != null
        }
        val app = AppUnderTest.app
        while (shadowOf(app).nextStartedActivity != null) Unit
        entry!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.galsavik.meet.lite", store?.dataString)
    }
}
