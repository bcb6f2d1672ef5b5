package org.galsavik.meet.about

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import org.galsavik.meet.about.ui.AboutDialogFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.settings.SettingsStandIn
import org.galsavik.meet.settings.SettingsStandIn.clickable
import org.galsavik.meet.settings.SettingsStandIn.until
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 85, About: the dashboard drawer's About opens AboutDialogFragment; its terms entry opens
 * PrivacyPolicyDialogFragment, whose web view loads the terms page the app configuration names.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SettingsStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = SettingsStandIn.stop()
    }

    private fun webView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) webView(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun job85_aboutOpensTheTermsPageTheConfigurationNames() {
        SettingsStandIn.logIn("9876500851", "Nila")
        SettingsStandIn.prefs.setTermsAndConditionsUrl("https://meet.example.org/terms")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

        DashboardActivity.onAboutClicked(activity, null)
        activity.supportFragmentManager.executePendingTransactions()
        val about = activity.supportFragmentManager.fragments.filterIsInstance<AboutDialogFragment>().single()
        val terms = activity.getString(R.string.terms_and_conditions)
        var entry: SemanticsNode? = null
        until(what = "the terms entry shown") {
            entry = about.dialog?.window?.decorView?.let { clickable(it, terms) }
            entry != null
        }
        entry!!.config[SemanticsActions.OnClick].action!!.invoke()

        var page: WebView? = null
        until(what = "the terms page loading") {
            activity.supportFragmentManager.executePendingTransactions()
            val shown = activity.supportFragmentManager.findFragmentByTag("PrivacyPolicyDialogFragment") as DialogFragment?
            page = shown?.dialog?.window?.decorView?.let { webView(it) }
            page != null && shadowOf(page).lastLoadedUrl != null
        }
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith("https://meet.example.org/terms"))
    }
}
