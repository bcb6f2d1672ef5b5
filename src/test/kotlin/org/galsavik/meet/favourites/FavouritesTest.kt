package org.galsavik.meet.favourites

import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.composeTexts
import org.galsavik.meet.AppUnderTest.dialogWindow
import org.galsavik.meet.AppUnderTest.layOutCompose
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A contact made a favourite on their page (the star of the page the contacts tab opens),
 * listed under the tab's favourites and kept by the server, then removed again with the same star.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest : SignedInTest() {

    @Test
    fun favouriteContactIsListedUntilRemoved() {
        call("PUT", "/api/contacts/append", """{"contacts":["${friend.phone}"]}""", me.jwt)
        val dashboard = AppUnderTest.contactsPage()
        val window = dashboard.window.decorView
        until("my contact listed") { layOutCompose(window); clickable(window, "Ravi Kumar") != null }
        press(clickable(window, "Ravi Kumar")!!, "Ravi Kumar")
        val star = dashboard.getString(R.string.favourites)
        val page = AppUnderTest.dialogShowing(dashboard, ChatContactInfoDialogFragment::class.java.simpleName, star)
        fun favourites() = call("GET", "/api/favourites/getallfavourites", null, me.jwt).getAsJsonArray("contacts").map { it.asJsonObject.get("userId").asString }
        // The tab lists a favourite under its favourites heading, and again among the contacts.
        fun listedTwice() = composeTexts(window).count { it.trim() == "Ravi Kumar" } == 2 && star in composeTexts(window)

        AppUnderTest.pressIn(page, star)
        until("the favourite kept and listed", { favourites() to composeTexts(window) }) { layOutCompose(window); favourites() == listOf(friend.id) && listedTwice() }

        AppUnderTest.pressIn(dialogWindow(dashboard, ChatContactInfoDialogFragment::class.java.simpleName)!!, star)
        until("the favourite gone", { favourites() to composeTexts(window) }) { layOutCompose(window); favourites().isEmpty() && !listedTwice() }
    }
}
