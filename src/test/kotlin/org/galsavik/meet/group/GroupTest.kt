package org.galsavik.meet.group

import android.Manifest
import android.app.Dialog
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.composeNode
import org.galsavik.meet.AppUnderTest.composeTexts
import org.galsavik.meet.AppUnderTest.dialogShowing
import org.galsavik.meet.AppUnderTest.dialogWindow
import org.galsavik.meet.AppUnderTest.layOut
import org.galsavik.meet.AppUnderTest.layOutCompose
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.AppUnderTest.pressIn
import org.galsavik.meet.AppUnderTest.typeIn
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.galsavik.meet.lite.R
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.ui.GroupContactInfoDialogFragment
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment
import org.galsavik.meet.chat.ui.NewMessageFragment
import org.galsavik.meet.chat.view.activity.ChatActivity
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The new-message screen (from the chats tab's new-chat button: a suggested contact's
 * chat, a new group), a new group made from the contacts tab's "create a group" (its name, then its
 * members), its edit from its page (and the name's check), leaving and deleting groups from their
 * pages, against the stand-in; the members read the groups from their own device.
 */
@RunWith(RobolectricTestRunner::class)
class GroupTest : SignedInTest() {

    private lateinit var screen: org.robolectric.android.controller.ActivityController<DashboardActivity>
    private val dashboard get() = screen.get()

    private fun friendsGroups() =
        call("GET", "/api/groups", null, friend.jwt).asJsonObject.getAsJsonArray("groups").map { it.asJsonObject }

    /** [caller] called me: a recent contact, which the new-message and add-member screens suggest. */
    private fun calledMe(caller: AppUnderTest.Account = friend) =
        call("POST", "/api/call", """{"event":"call","data":{"users":[{"userId":"${me.id}"}],"isOneToOneCall":true,"group_id":"0"}}""", caller.jwt)

    /** The test's dashboard closed as the system closes it. */
    @After
    fun closeDashboard() {
        if (::screen.isInitialized) screen.stop().destroy()
    }

    /** The dashboard (made visible, not resumed), its contacts tab's Contacts page pressed: the dashboard's window. */
    private fun contactsPage(): View {
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        AppUnderTest.animationsOff()
        screen = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible()
        val window = dashboard.window.decorView
        until("my socket open") { AppUnderTest.server.isOnline(me.id) }
        layOut(window)
        press(dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(DashboardActivity.TAB_CONTACTS))
        var tabs: TabLayout? = null
        until("the contacts tab's pages") { layOut(window); tabs = window.findViewById(R.id.tabLayout); (tabs?.tabCount ?: 0) > 1 }
        press(tabs!!.getTabAt(1)!!.view)
        until("the page's create-a-group") { layOutCompose(window); composeNode(window, "createNewGroupButton") != null }
        return window
    }

    /** The window of [tag]'s dialog once it shows [key]. */
    /** The page of a group the Contacts page lists. */
    private fun groupPage(window: View, title: String): View {
        until("'$title' listed") { layOutCompose(window); clickable(window, title) != null }
        press(clickable(window, title)!!, title)
        return dialogShowing(dashboard, GroupContactInfoDialogFragment::class.java.simpleName, title)
    }

    /** The latest confirmation (leave, delete): its OK pressed. */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        layOut(dialog.window!!.decorView)
        press(dialog.findViewById(R.id.buttonOk))
    }

    @Test
    fun createdGroupReachesItsMemberAndTakesTheEdit() {
        // A group has two members besides its owner: the friend and another person who called me.
        val third = AppUnderTest.account("Meena")
        calledMe()
        calledMe(third)
        val window = contactsPage()
        pressIn(window, "createNewGroupButton")
        val editor = "group_edit_fragment"
        typeIn(dialogShowing(dashboard, editor, "textInputGroupName"), "textInputGroupName", "Weekend trip")
        pressIn(dialogShowing(dashboard, editor, "buttonSave"), "buttonSave")
        val members = "AddParticipantDialogFragment"
        pressIn(dialogShowing(dashboard, members, "Ravi Kumar"), "Ravi Kumar")
        pressIn(dialogShowing(dashboard, members, "Meena User"), "Meena User")
        pressIn(dialogShowing(dashboard, members, "buttonProceed"), "buttonProceed")
        until("the group on the friend's device") { friendsGroups().any { it.get("title").asString == "Weekend trip" } }
        val seen = friendsGroups().single { it.get("title").asString == "Weekend trip" }
        assertEquals(setOf(me.id, friend.id, third.id), seen.getAsJsonArray("members").map { it.asJsonObject.get("_id").asString }.toSet())

        // Its page (the Contacts page lists it): Edit info, a new name, Save.
        until("the members sheet closed") { dashboard.supportFragmentManager.findFragmentByTag(members) == null }
        pressIn(groupPage(window, "Weekend trip"), dashboard.getString(R.string.group_edit_info))
        typeIn(dialogShowing(dashboard, editor, "textInputGroupName"), "textInputGroupName", "Trip to the hills")
        pressIn(dialogShowing(dashboard, editor, "buttonSave"), "buttonSave")
        until("the new name on the friend's device") { friendsGroups().any { it.get("_id") == seen.get("_id") && it.get("title").asString == "Trip to the hills" } }
    }

    @Test
    fun memberLeavesAndOwnerDeletesGroups() {
        // The friend's group with me in it, and a group of mine with the friend in it.
        val theirs = call("POST", "/api/groups", """{"title":"Book club","members":["${me.id}"]}""", friend.jwt).get("_id").asString
        val mine = call("POST", "/api/groups", """{"title":"Old plans","members":["${friend.id}"]}""", me.jwt).get("_id").asString
        val window = contactsPage()

        // Its page lists the members; only its owner may delete it, so I am offered to leave it.
        var page = groupPage(window, "Book club")
        assertTrue(composeTexts(page).toString(), composeTexts(page).contains(dashboard.getString(R.string.leave_channel)))
        assertFalse(composeTexts(page).contains(dashboard.getString(R.string.delete_channel)))
        pressIn(page, dashboard.getString(R.string.leave_channel))
        confirm()
        until("me out of the group") {
            call("GET", "/api/groups/$theirs", null, friend.jwt).getAsJsonArray("members").map { it.asJsonObject.get("_id").asString } == listOf(friend.id)
        }

        // My own group goes for everyone when I delete it.
        until("its page closed") { dialogWindow(dashboard, GroupContactInfoDialogFragment::class.java.simpleName) == null }
        page = groupPage(window, "Old plans")
        pressIn(page, dashboard.getString(R.string.delete_channel))
        confirm()
        until("the group gone for the friend") { friendsGroups().none { it.get("_id").asString == mine } }
    }

    /** Members removed from my group's page, each confirmed: "Group updated.", until the server refuses to leave it under 3 members. */
    @Test
    fun ownerRemovesMembersUntilTheServerRefuses() {
        val third = AppUnderTest.account("Meena")
        val fourth = AppUnderTest.account("Kiran")
        call("POST", "/api/groups", """{"title":"Team lunch","members":["${friend.id}","${third.id}","${fourth.id}"]}""", me.jwt)
        val page = groupPage(contactsPage(), "Team lunch")
        for ((member, told) in listOf("Kiran User" to R.string.group_updated_success, "Meena User" to R.string.channel_participant_remove_restriction_msg)) {
            until("'$member' listed") { layOutCompose(page); clickable(page, member) != null }
            press(clickable(page, member)!!, member)
            var options: View? = null
            until("the member's options") { options = dialogWindow(dashboard, "GroupMemberOptionsDialog"); options != null }
            layOut(options!!)
            press(options!!.findViewById(R.id.moreRemoveMember))
            confirm()
            until("'${dashboard.getString(told)}' told", { ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == dashboard.getString(told) }
        }
        assertEquals(setOf(me.id, friend.id, third.id), friendsGroups().single().getAsJsonArray("members").map { it.asJsonObject.get("_id").asString }.toSet())
    }

    @Test
    fun newMessageOpensASuggestedContactsChatOrANewGroup() {
        calledMe()
        AppUnderTest.animationsOff()
        screen = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible()
        layOut(dashboard.window.decorView)
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        press(tabs.findViewById(DashboardActivity.TAB_CHATS))
        val state = { "(tab ${tabs.selectedItemId}: ${dashboard.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }}, ${composeTexts(dashboard)})" }
        until("the chats tab's new-chat button", state) { AppUnderTest.hasTag(dashboard, "fabNewChat") }
        AppUnderTest.clickTag(dashboard, "fabNewChat")
        val picker = dashboard.supportFragmentManager.findFragmentByTag("NewMessageFragment") as NewMessageFragment
        fun tap(text: String) = press(clickable(picker.requireView(), text)!!, text)
        until("the friend suggested") { layOutCompose(picker.dialog!!.window!!.decorView); clickable(picker.requireView(), "Ravi Kumar") != null }

        // A suggested contact opens our one-to-one chat; the create-group row opens the group editor.
        tap("Ravi Kumar")
        val chat = shadowOf(dashboard).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        val params = ChatParams.readChatParameters(chat)!!
        assertEquals(friend.id, params.context)
        assertEquals(listOf(friend.id, me.id), params.members)
        tap(dashboard.getString(R.string.create_new_group))
        until("the group editor") { dashboard.supportFragmentManager.findFragmentByTag("group_edit_fragment") is GroupEditInfoDialogFragment }
    }

    /** The editor checks the name as it is typed: one character shows the length error and keeps Save off. */
    @Test
    fun groupNameNeedsMoreThanOneCharacter() {
        pressIn(contactsPage(), "createNewGroupButton")
        val editor = "group_edit_fragment"
        typeIn(dialogShowing(dashboard, editor, "textInputGroupName"), "textInputGroupName", "A")
        assertTrue(dashboard.getString(R.string.group_length_error) in composeTexts(dialogShowing(dashboard, editor, "errorMessage")))
        assertTrue(saveOff(editor))
        typeIn(dialogWindow(dashboard, editor)!!, "textInputGroupName", "Trip")
        assertNull(composeNode(dialogWindow(dashboard, editor)!!, "errorMessage"))
        assertFalse(saveOff(editor))
    }

    private fun saveOff(editor: String): Boolean =
        composeNode(dialogWindow(dashboard, editor)!!, "buttonSave")!!.config.getOrNull(SemanticsProperties.Disabled) != null
}
