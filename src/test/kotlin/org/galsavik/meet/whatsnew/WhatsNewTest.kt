package org.galsavik.meet.whatsnew

import androidx.compose.ui.semantics.SemanticsActions
import com.galsavik.meet.lite.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.settings.SettingsStandIn
import org.galsavik.meet.settings.SettingsStandIn.clickable
import org.galsavik.meet.settings.SettingsStandIn.texts
import org.galsavik.meet.settings.SettingsStandIn.until
import org.galsavik.meet.whatsnew.ui.WhatsNewFeatureDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 84, what's new: the dashboard drawer's entry opens WhatsNewFeatureDialogFragment, which shows
 * the features the app configuration lists for this kind of user one by one ("Next"), and closes
 * on the last ("Let's get started"). A consumer user sees no enterprise-only item.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = SettingsStandIn.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = SettingsStandIn.stop()
    }

    private fun item(title: String, enterprise: Boolean, ott: Boolean) = JsonObject().apply {
        addProperty("title", title)
        addProperty("description", "About $title")
        addProperty("imageUrl", "")
        addProperty("isEnterprise", enterprise)
        addProperty("isOTT", ott)
    }

    @Test
    fun job84_featuresForThisUserShownOneByOne() {
        SettingsStandIn.logIn("9876500841", "Arjun")
        SettingsStandIn.server.appConfig().add("WhatsNewFeature", JsonArray().apply {
            add(item("Reactions", enterprise = false, ott = true))
            add(item("Org directory", enterprise = true, ott = false))
            add(item("Polls", enterprise = false, ott = false))
        })
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        DashboardActivity.onWhatsNewClicked(activity, null)
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WhatsNewFeatureDialogFragment>().single()
        fun shown() = dialog.dialog?.window?.decorView?.let { texts(it) } ?: emptyList()

        val next = activity.getString(R.string.next)
        val start = activity.getString(R.string.let_s_get_started)
        until(what = "the first feature") { "Reactions" in shown() && next in shown() }
        assertFalse(shown().toString(), "Org directory" in shown())

        clickable(dialog.dialog!!.window!!.decorView, next)!!.config[SemanticsActions.OnClick].action!!.invoke()
        until(what = "the second feature") { "Polls" in shown() && start in shown() }
        assertFalse("Org directory" in shown())

        clickable(dialog.dialog!!.window!!.decorView, start)!!.config[SemanticsActions.OnClick].action!!.invoke()
        until(what = "the dialog closed") { dialog.dialog?.isShowing != true }
    }
}
