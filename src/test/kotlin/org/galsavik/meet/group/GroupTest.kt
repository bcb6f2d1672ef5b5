package org.galsavik.meet.group

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galsavik.meet.lite.R
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.ui.GroupEditInfoDialogFragment
import org.galsavik.meet.chat.ui.NewMessageFragment
import org.galsavik.meet.chat.view.activity.ChatActivity
import org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.network.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Job 45: the new-message screen (from the chats tab's new-chat button: a suggested contact's
 * chat, a new group), a new group chat, its edit (and the name's check), leaving and deleting
 * groups, through the view models the group screens use (made by the app's Hilt component),
 * against the stand-in; the members read the groups from their own device.
 */
@RunWith(RobolectricTestRunner::class)
class GroupTest : SignedInTest() {

    private fun friendsGroups() =
        call("GET", "/api/groups", null, friend.jwt).asJsonObject.getAsJsonArray("groups").map { it.asJsonObject }

    @Test
    fun createdGroupReachesItsMemberAndTakesTheEdit() {
        val groups = AppUnderTest.viewModel<GroupViewModel>()
        val created = await(groups.createGroup("Weekend trip", listOf(friend.id), ""))
        assertTrue("created: $created", created is Result.Success)
        val group = (created as Result.Success).data!!
        assertEquals("Weekend trip", group.title)

        val seen = friendsGroups().single { it.get("_id").asString == group.id }
        assertEquals("Weekend trip", seen.get("title").asString)
        assertEquals(setOf(me.id, friend.id), seen.getAsJsonArray("members").map { it.asJsonObject.get("_id").asString }.toSet())

        val edited = await(groups.updateGroup(group.id, "Trip to the hills", "Sunday", listOf(me.id, friend.id), ""))
        assertTrue("edited: $edited", edited is Result.Success)
        val after = friendsGroups().single { it.get("_id").asString == group.id }
        assertEquals("Trip to the hills", after.get("title").asString)
        assertEquals("Sunday", after.get("desc").asString)
    }

    @Test
    fun memberLeavesAndOwnerDeletesGroups() {
        val groups = AppUnderTest.viewModel<GroupViewModel>()
        // The friend's group with me in it: its info screen shows the members.
        val theirs = call("POST", "/api/groups", """{"title":"Book club","members":["${me.id}"]}""", friend.jwt)
            .asJsonObject.get("_id").asString
        groups.getGroupInfo(theirs)
        until("the group's members") { groups.groupListData.value.items.members.any { it.userId == me.id } }
        assertEquals("Book club", groups.groupListData.value.items.title)

        // Only its owner may delete it; I leave it instead.
        assertTrue(await(groups.deleteGroup(theirs)) is Result.Failure)
        assertTrue(await(groups.leaveGroup(theirs)) is Result.Success)
        val left = call("GET", "/api/groups/$theirs", null, friend.jwt).asJsonObject
        assertEquals(listOf(friend.id), left.getAsJsonArray("members").map { it.asJsonObject.get("_id").asString })

        // My own group goes for everyone when I delete it.
        val mine = (await(groups.createGroup("Old plans", listOf(friend.id), "")) as Result.Success).data!!.id
        assertTrue(await(groups.deleteGroup(mine)) is Result.Success)
        assertTrue(friendsGroups().none { it.get("_id").asString == mine })
    }

    @Test
    fun newMessageOpensASuggestedContactsChatOrANewGroup() {
        // The friend called me: a recent contact, which the new-message screen suggests.
        call("POST", "/api/call", """{"event":"call","data":{"users":[{"userId":"${me.id}"}],"isOneToOneCall":true,"group_id":"0"}}""", friend.jwt)
        AppUnderTest.animationsOff()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        AppUnderTest.layOut(dashboard.window.decorView)
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        AppUnderTest.press(tabs.findViewById(DashboardActivity.TAB_CHATS))
        val shown = { "(tab ${tabs.selectedItemId}: ${dashboard.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }}, ${AppUnderTest.composeTexts(dashboard)})" }
        until("the chats tab's new-chat button", shown) { AppUnderTest.hasTag(dashboard, "fabNewChat") }
        AppUnderTest.clickTag(dashboard, "fabNewChat")
        val picker = dashboard.supportFragmentManager.findFragmentByTag("NewMessageFragment") as NewMessageFragment
        fun tap(text: String) = AppUnderTest.press(AppUnderTest.clickable(picker.requireView(), text)!!, text)
        until("the friend suggested") { AppUnderTest.layOutCompose(picker.dialog!!.window!!.decorView); AppUnderTest.clickable(picker.requireView(), "Ravi Kumar") != null }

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

    @Test
    fun groupNameNeedsMoreThanOneCharacter() {
        val app = RuntimeEnvironment.getApplication()
        val edit = AppUnderTest.viewModel<GroupEditInfoViewModel>()
        assertEquals(app.getString(R.string.group_length_error), edit.getGroupNameValidation("A", app))
        assertNull(edit.getGroupNameValidation("Trip", app))
    }
}
