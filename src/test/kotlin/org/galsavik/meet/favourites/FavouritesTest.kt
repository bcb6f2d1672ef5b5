package org.galsavik.meet.favourites

import android.Manifest
import android.view.View
import com.galsavik.meet.lite.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.composeTexts
import org.galsavik.meet.AppUnderTest.dialogWindow
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.layOutCompose
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 70: a contact made a favourite on their page (the star of the page the contacts tab opens),
 * listed under the tab's favourites and kept by the server, then removed again with the same star.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest : SignedInTest() {

    @Test
    fun favouriteContactIsListedUntilRemoved() {
        call("PUT", "/api/contacts/append", """{"contacts":["${friend.phone}"]}""", me.jwt)
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        AppUnderTest.animationsOff()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        val window = dashboard.window.decorView
        layOut(window)
        press(dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(DashboardActivity.TAB_CONTACTS))
        var tabs: TabLayout? = null
        until("the contacts tab's pages") { layOut(window); tabs = window.findViewById(R.id.tabLayout); (tabs?.tabCount ?: 0) > 1 }
        press(tabs!!.getTabAt(1)!!.view)
        until("my contact listed") { layOutCompose(window); clickable(window, "Ravi Kumar") != null }
        press(clickable(window, "Ravi Kumar")!!, "Ravi Kumar")
        val star = dashboard.getString(R.string.favourites)
        var page: View? = null
        until("their page") { page = dialogWindow(dashboard, ChatContactInfoDialogFragment::class.java.simpleName); page?.let { AppUnderTest.composeNode(it, star) } != null }
        fun favourites() = call("GET", "/api/favourites/getallfavourites", null, me.jwt).getAsJsonArray("contacts").map { it.asJsonObject.get("userId").asString }
        // The tab lists a favourite under its favourites heading, and again among the contacts.
        fun listedTwice() = composeTexts(window).count { it.trim() == "Ravi Kumar" } == 2 && star in composeTexts(window)

        AppUnderTest.pressIn(page!!, star)
        until("the favourite kept and listed", { favourites() to composeTexts(window) }) { layOutCompose(window); favourites() == listOf(friend.id) && listedTwice() }

        AppUnderTest.pressIn(dialogWindow(dashboard, ChatContactInfoDialogFragment::class.java.simpleName)!!, star)
        until("the favourite gone", { favourites() to composeTexts(window) }) { layOutCompose(window); favourites().isEmpty() && !listedTwice() }
    }
}
