package org.galsavik.meet.search

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.search.viewmodel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 69 (the dashboard's global search) and job 71 (inviting a person found there), through the
 * SearchViewModel the search dialog uses, with the kinds it asks for.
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
}
