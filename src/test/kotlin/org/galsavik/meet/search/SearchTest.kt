package org.galsavik.meet.search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.galsavik.meet.lite.R
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.ui.GlobalSearchDialogFragment
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.search.viewmodel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 69 (the dashboard's global search) and job 71 (inviting a person found there, through the
 * SearchViewModel the search dialog uses, or inviting people to the app through an app picked from
 * the dialog's invite list).
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest : SignedInTest() {

    private fun search(model: SearchViewModel, query: String): List<Any> {
        model.searchResponse.value = null
        model.getSearchResult(query, "users,users_un,groups")
        until("the results") { model.searchResponse.value != null }
        return model.searchResponse.value!!
    }

    @Test
    fun searchFindsMyGroupsByName() {
        call("POST", "/api/groups", """{"title":"Cricket club","members":["${me.id}"],"avatar":""}""", friend.jwt)
        val model = AppUnderTest.viewModel<SearchViewModel>()
        val groups = search(model, "Cricket").filterIsInstance<GroupListModel>()
        assertEquals(listOf("Cricket club"), groups.map { it.title })
        assertTrue(search(model, "nobody like this").isEmpty())
    }

    @Test
    fun invitedPersonCanAcceptAndBecomesAContact() {
        val model = AppUnderTest.viewModel<SearchViewModel>()
        // The search dialog invites by the row's id.
        val sent = await(model.sendInvitation(friend.id))
        assertTrue("invited: $sent", sent is Result.Success)

        // The friend's device accepts the invitation the server holds from me.
        val accepted = call("POST", "/api/contacts/invites/accept", """{"userId":"${me.id}"}""", friend.jwt).asJsonObject
        assertTrue(accepted.toString(), accepted.get("success").asBoolean)
        assertTrue(call("GET", "/api/contacts", null, friend.jwt).toString().contains(me.id))
        // Inviting someone the server does not know is refused.
        assertTrue(await(model.sendInvitation("u-nobody")) is Result.Failure)
    }

    @Test
    fun inviteToTheAppGoesThroughThePickedApp() {
        // A messaging app on the phone that takes shared text.
        AppUnderTest.textSharingApp("com.example.chat", "com.example.chat.Share", "Chat")

        // The dashboard's search dialog, its invite button, then the app picked in the list.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.layOut(dashboard.window.decorView)
        val toolbar = dashboard.findViewById<Toolbar>(R.id.toolbar)
        fun items(view: View): List<ActionMenuItemView> =
            if (view is ActionMenuItemView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { items(it) }?.toList().orEmpty()
        AppUnderTest.press(items(toolbar).single { it.itemData.itemId == toolbar.menu.getItem(0).itemId })
        dashboard.supportFragmentManager.executePendingTransactions()
        val search = dashboard.supportFragmentManager.findFragmentByTag("GlobalSearchDialogFragment") as GlobalSearchDialogFragment
        AppUnderTest.layOut(search.dialog!!.window!!.decorView)
        AppUnderTest.press(search.binding.button)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, picker.listView.adapter.count)
        AppUnderTest.layOut(picker.window!!.decorView)
        AppUnderTest.press(picker.listView.getChildAt(0))
        val sent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.example.chat", sent.component?.packageName)
        assertEquals(dashboard.getString(R.string.invite_jiomeetpro_contacts), sent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
