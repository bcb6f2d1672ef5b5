package org.galsavik.meet.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.AppUnderTest.isFor
import org.galsavik.meet.about.ui.AboutDialogFragment
import org.galsavik.meet.about.ui.HelpDialogFragment
import org.galsavik.meet.about.ui.PrivacyPolicyDialogFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MeetServer

/**
 * About and help from the dashboard's drawer: About lists its entries, and its terms and
 * privacy entries open their pages (PrivacyPolicyDialogFragment) on the URLs the app
 * configuration stored; Help opens the FAQ page. The pages are web content: the test stops at
 * what the WebView is asked to load.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest : SignedInTest(signsIn = false) {

    private val server: MeetServer get() = AppUnderTest.server

    private fun nodes(view: View?): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        fun visit(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        view?.let { visit(it) }
        return out
    }

    private fun texts(view: View?) = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    /** Presses the entry showing [label] in the dialog window [view], laid out. */
    private fun click(view: View?, label: String) {
        AppUnderTest.layOut(view!!)
        AppUnderTest.press(AppUnderTest.clickable(view, label)!!, label)
    }

    private fun webView(view: View?): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) webView(view.getChildAt(i))?.let { return it }
        return null
    }

    private inline fun <reified T : DialogFragment> shown(dashboard: DashboardActivity): T {
        dashboard.supportFragmentManager.executePendingTransactions()
        return dashboard.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * The page's WebView, once made, reported loaded as the engine would report it: Robolectric's
     * WebView loads nothing (the page's endless spinner is off, see AppUnderTest.animationsOff).
     */
    private fun pageLoaded(window: () -> View?): WebView {
        var web: WebView? = null
        AppUnderTest.until("the page's WebView") { web = webView(window()); web != null }
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        return web!!
    }

    /** An entry of About, clicked, opens its page: the configured URL in the app's language, under the entry's title. */
    private fun opensItsPage(dashboard: DashboardActivity, about: View?, entry: String, path: String) {
        click(about, entry)
        val page = shown<PrivacyPolicyDialogFragment>(dashboard)
        val web = pageLoaded { page.dialog?.window?.decorView }
        assertEquals("${server.url()}/$path?lang=en", shadowOf(web).lastLoadedUrl)
        assertTrue(entry in texts(page.dialog?.window?.decorView))
        page.dismiss()
    }

    @Test
    fun aboutEntriesAndHelpOpenTheirPages() {
        val app = AppUnderTest.launch()
        AppUnderTest.animationsOff()
        server.addUser("9876508585", "Ira", "Sen", "ira@corp.example")
        val started = AppUnderTest.signIn(app, server, "9876508585")
        val pre = app.sharedPreferencesManager
        // As AppConfigLocalDataSource.saveAppConfig stores the configuration's pages.
        pre.setPrivacyPolicyUrl("${server.url()}/privacy")
        pre.setTermsAndConditionsUrl("${server.url()}/terms")
        pre.setFaqUrl("${server.url()}/faq")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java,
            started.first { it.isFor(DashboardActivity::class.java) }).create().start().visible().get()

        AppUnderTest.openDrawer(dashboard)
        AppUnderTest.press(dashboard.findViewById(R.id.navigationItemAbout))
        val about = shown<AboutDialogFragment>(dashboard)
        val window = { about.dialog?.window?.decorView }
        val privacy = app.getString(R.string.privacy)
        val terms = app.getString(R.string.terms_and_conditions)
        assertTrue("about: ${texts(window())}", AppUnderTest.pump(app, mutableListOf(), seconds = 10) { privacy in texts(window()) })
        val entries = texts(window())
        assertTrue(entries.toString(), entries.containsAll(listOf(app.getString(R.string.about), app.getString(R.string.tell_other), terms, privacy)))

        opensItsPage(dashboard, window(), privacy, "privacy")
        opensItsPage(dashboard, window(), terms, "terms")

        while (shadowOf(app).nextStartedActivity != null) Unit
        click(window(), app.getString(R.string.tell_other))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity?.action)
        about.dismiss()

        AppUnderTest.openDrawer(dashboard)
        AppUnderTest.press(dashboard.findViewById(R.id.navigationItemHelp))
        val help = shown<HelpDialogFragment>(dashboard)
        val faq = pageLoaded { help.dialog?.window?.decorView }
        assertEquals("${server.url()}/faq?lang=en", shadowOf(faq).lastLoadedUrl)
    }
}
