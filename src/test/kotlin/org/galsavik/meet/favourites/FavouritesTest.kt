package org.galsavik.meet.favourites

import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.await
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.favourites.model.FavouritesRequestModel
import org.galsavik.meet.network.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 70: a contact made a favourite from their info (resource "contact"), listed among the
 * favourites, then removed again, through the FavouritesViewModel those screens use.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest : SignedInTest() {

    @Test
    fun favouriteContactIsListedUntilRemoved() {
        val model = AppUnderTest.viewModel<FavouritesViewModel>()
        val added = await(model.addToFavourites("contact", FavouritesRequestModel(friend.id)))
        assertTrue("added: $added", added is Result.Success)

        // The favourites screens refresh the cached list from the server, then read it.
        val listed = await(model.refreshFavourites())
        assertEquals(listOf(friend.id), (listed as Result.Success).data!!.contacts.map { it.userId })
        assertTrue(await(model.isPresentInFavourites("CONTACT", friend.id)))

        val removed = await(model.removeFromFavourites("contact", FavouritesRequestModel(friend.id)))
        assertTrue("removed: $removed", removed is Result.Success)
        assertTrue((await(model.refreshFavourites()) as Result.Success).data!!.contacts.isEmpty())
        assertTrue(!await(model.isPresentInFavourites("CONTACT", friend.id)))
    }
}
