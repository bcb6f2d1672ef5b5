/*
 * Checks the dashboard drawer's What's new dialog in a Robolectric run. The test adds three
 * features to the server's app configuration, signs in, opens the dashboard and waits out the
 * device-security check before opening the drawer entry. The dialog draws with Compose, so the
 * texts helper reads it through each Compose root's semantics tree rather than through TextViews.
 * The first page is checked, Next is pressed, and the second page is checked.
 */
package org.galsavik.meet.whatsnew

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galsavik.meet.lite.R
import com.google.gson.JsonParser
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * What's new: the dashboard drawer's entry opens WhatsNewFeatureDialogFragment, which shows
 * the features of the app configuration (WhatsNewFeature) one by one, "Next" moving to the next.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest : SignedInTest(signsIn = false) {

    /** Every text the Compose views under [view] show. */
    private fun texts(view: View?): List<String> {
        val found = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // A Text value is a list of parts joined with spaces, so parts "Meeting" and "notes"
            // give one entry, "Meeting notes".
            node.config.getOrNull(SemanticsProperties.Text)?.let { found.add(it.joinToString(" ")) }
            node.children.forEach { walk(it) }
        }
        fun visit(v: View) {
            // The unmerged tree keeps each child's text as its own entry instead of merging it
            // into the parent's.
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        // A null view, such as a dialog with no window yet, gives an empty list, so the until
        // checks below keep polling instead of failing.
        view?.let { visit(it) }
        return found
    }

    @Test
    fun drawerShowsTheWhatsNewFeaturesOfTheAppConfig() {
        // The third feature sets both isEnterprise and isOTT, and the first page must not show its
        // title.
        AppUnderTest.server.appConfig().add("WhatsNewFeature", JsonParser.parseString("""[
            {"title":"Meeting notes","description":"Notes for every meeting","imageUrl":"","isEnterprise":false,"isOTT":false},
            {"title":"Raise your hand","description":"Ask to speak","imageUrl":"","isEnterprise":false,"isOTT":false},
            {"title":"For nobody","description":"Both flags","imageUrl":"","isEnterprise":true,"isOTT":true}
        ]"""))
        AppUnderTest.signInApp("9876500841", "Tara")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The device-security check runs once as the app comes to the front and stays in force.
        Thread.sleep(1000)
        until(what = "the security check done") { !AppUnderTest.app.jioAppSecurity.isSecurityCheck() }
        Thread.sleep(500)
        until { true }

        AppUnderTest.openDrawer(activity)
        AppUnderTest.press(activity.findViewById(R.id.navigationItemWhatsNew))
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WhatsNewFeatureDialogFragment>().last()
        // This is a lambda so that each read gets the dialog's current decor view, which is null
        // until the dialog is created.
        val window = { fragment.dialog?.window?.decorView }

        until(what = "the first feature shown") { "Meeting notes" in texts(window()) }
        val first = texts(window())
        assertTrue(first.toString(), activity.getString(R.string.whats_new) in first)
        assertTrue(first.toString(), activity.getString(R.string.next) in first)
        assertFalse(first.toString(), "For nobody" in first)

        // The dialog is laid out first so that the Next button has bounds to press.
        AppUnderTest.layOut(window()!!)
        AppUnderTest.press(clickable(window()!!, activity.getString(R.string.next))!!, activity.getString(R.string.next))
        until(what = "the second feature shown") { "Raise your hand" in texts(window()) }
        val second = texts(window())
        // The second page shows the let's-get-started label.
        assertTrue(second.toString(), activity.getString(R.string.let_s_get_started) in second)
        // The first feature's title is gone, so only one feature is shown at a time.
        assertFalse(second.toString(), "Meeting notes" in second)
    }
}
