package org.galsavik.meet.profile

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.dialogWindow
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.profile.ui.ProfileDialogFragment
import org.galsavik.meet.profile.ui.ProfileEditDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The profile: the drawer's "Edit profile" opens the edit page; the names typed there and
 * Save pressed are saved on the backend (the last name trimmed) and kept for the app's screens;
 * a free user's profile (the drawer's name) offers the upgrade to plus.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : SignedInTest() {

    @Test
    fun editedNameIsSavedAndKept() {
        // The activity is created, started and made visible but never resumed, and the drawer is
        // opened on it directly.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.openDrawer(dashboard)
        // Pressing the drawer's planInfo view is what opens the edit dialog, whose tag is read on
        // the next line.
        AppUnderTest.press(dashboard.findViewById(R.id.planInfo))
        val tag = ProfileEditDialogFragment::class.java.simpleName
        // The first-name label is handed to the helper along with the tag, and the window it
        // returns is where the fields are typed.
        val page = AppUnderTest.dialogShowing(dashboard, tag, dashboard.getString(R.string.signup_firstname))

        AppUnderTest.typeIn(page, dashboard.getString(R.string.signup_firstname), "Arjun")
        // The spaces around the last name are deliberate: the server and prefs are both expected
        // to hold "Nair" with no padding.
        AppUnderTest.typeIn(page, dashboard.getString(R.string.signup_lastname), " Nair ")
        // The dialog's window is looked up again by tag here rather than reusing page, and the !!
        // fails the test if the dialog is gone.
        AppUnderTest.pressIn(dialogWindow(dashboard, tag)!!, dashboard.getString(R.string.save_string))
        // The save is checked only after the dialog has closed.
        until("the page closed") { dialogWindow(dashboard, tag) == null }

        val user = AppUnderTest.server.user(me.phone)!!
        assertEquals("Arjun", user.get("name").asString)
        assertEquals("Nair", user.get("lname").asString)
        assertEquals(dashboard.getString(R.string.profile_updated_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals("Arjun", AppUnderTest.prefs.getName)
        assertEquals("Nair", AppUnderTest.prefs.getLastName)
    }

    /**
     * The user is free here, so the profile is expected to offer the upgrade.
     */
    @Test
    fun freeUsersProfileOffersUpgradeToPlus() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.openDrawer(dashboard)
        AppUnderTest.press(dashboard.findViewById(R.id.textUserName))
        val page = AppUnderTest.dialogShowing(dashboard, ProfileDialogFragment::class.java.simpleName, "UpgradeToPlusButton")
        val label = dashboard.getString(R.string.upgrade_to_plus)
        // The search recurses through children, so the label counts when it sits on any descendant
        // of the tagged node, not only on the node itself.
        fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == label || n.children.any { shows(it) }
        // The failure message is every text on the page, so a missing label shows what was
        // displayed instead.
        assertTrue(AppUnderTest.composeTexts(page).toString(), shows(AppUnderTest.composeNode(page, "UpgradeToPlusButton")!!))
    }
}
