package org.galsavik.meet.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The dashboard's global search (opened from its toolbar: the groups I am in found by
 * name) and an invitation (a person found there invited with the row's invite button, or people invited
 * to the app through an app picked from the dialog's invite list).
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest : SignedInTest() {

    private lateinit var dashboard: DashboardActivity

    /** The dashboard's search dialog, opened with the toolbar's search button. */
    private fun openSearch(): GlobalSearchDialogFragment {
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.layOut(dashboard.window.decorView)
        val toolbar = dashboard.findViewById<Toolbar>(R.id.toolbar)
        fun items(view: View): List<ActionMenuItemView> =
            if (view is ActionMenuItemView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { items(it) }?.toList().orEmpty()
        AppUnderTest.press(items(toolbar).single { it.itemData.itemId == toolbar.menu.getItem(0).itemId })
        dashboard.supportFragmentManager.executePendingTransactions()
        val search = dashboard.supportFragmentManager.findFragmentByTag("GlobalSearchDialogFragment") as GlobalSearchDialogFragment
        AppUnderTest.layOut(search.dialog!!.window!!.decorView)
        return search
    }

    /** [query] typed in the search field: the texts of the results it shows. */
    private fun search(search: GlobalSearchDialogFragment, query: String, shown: (List<String>) -> Boolean): List<String> {
        search.binding.editSearch.setText(query)
        var texts = listOf<String>()
        until("the results of '$query'", { texts }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            AppUnderTest.layOut(search.dialog!!.window!!.decorView)
            texts = mutableListOf<String>().also { AppUnderTest.collect(search.binding.resultsList, it) }
            shown(texts)
        }
        return texts
    }

    @Test
    fun searchFindsMyGroupsByName() {
        call("POST", "/api/groups", """{"title":"Cricket club","members":["${me.id}"],"avatar":""}""", friend.jwt)
        val search = openSearch()
        search(search, "Cricket") { "Cricket club" in it }
        search(search, "nobody like this") { it.isEmpty() && search.binding.textNoResult.isShown }
    }

    @Test
    fun invitedPersonCanAcceptAndBecomesAContact() {
        // A person signed up on the app who has not activated their account: the search offers to invite them.
        val invitee = AppUnderTest.account("Nina")
        call("PUT", "/api/my_profile", """{"isActivated":false}""", invitee.jwt)
        val search = openSearch()
        search(search, "Nina") { "Nina User" in it }
        val rows = search.binding.resultsList
        AppUnderTest.press((0 until rows.childCount).map { rows.getChildAt(it) }
            .single { row -> row.findViewById<TextView>(R.id.textTitle)?.text == "Nina User" }.findViewById(R.id.inviteFriend))
        until("the invitation sent") { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.invite) }

        // Their device accepts the invitation the server holds from me.
        val accepted = call("POST", "/api/contacts/invites/accept", """{"userId":"${me.id}"}""", invitee.jwt).asJsonObject
        assertTrue(accepted.toString(), accepted.get("success").asBoolean)
        assertTrue(call("GET", "/api/contacts", null, invitee.jwt).toString().contains(me.id))
    }

    @Test
    fun inviteToTheAppGoesThroughThePickedApp() {
        // A messaging app on the phone that takes shared text.
        AppUnderTest.textSharingApp("com.example.chat", "com.example.chat.Share", "Chat")

        // The dashboard's search dialog, its invite button, then the app picked in the list.
        val search = openSearch()
        AppUnderTest.press(search.binding.button)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        AppUnderTest.layOut(picker.window!!.decorView)
        AppUnderTest.press(AppUnderTest.shownText(picker.window!!.decorView, "Chat"))
        val sent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.example.chat", sent.component?.packageName)
        assertEquals("Invite Lorlania contacts", sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
