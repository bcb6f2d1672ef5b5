package org.galsavik.meet.group

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.network.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 45: a new group chat and its edit, through the GroupViewModel the dashboard's add-participant
 * dialog uses (made by the app's Hilt component), against the stand-in; the member reads the group
 * from their own device.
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
}
