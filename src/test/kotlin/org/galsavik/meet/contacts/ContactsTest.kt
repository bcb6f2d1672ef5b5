package org.galsavik.meet.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
import org.galsavik.meet.contacts.ui.viewmodel.PhoneBookContactViewModel
import org.galsavik.meet.network.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device's phone book: one row per saved number, as the contacts provider answers. */
class PhoneBook : ContentProvider() {
    companion object {
        val rows = mutableListOf<Pair<String, String>>()
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
        return MatrixCursor(columns).apply {
            rows.forEachIndexed { i, (name, number) ->
                addRow(columns.map {
                    when (it) {
                        Phone.DISPLAY_NAME -> name
                        Phone.NUMBER -> number
                        Phone.CONTACT_ID -> i.toLong()
                        else -> null
                    }
                })
            }
        }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/**
 * Job 67, my contacts: the phone book synced to the server and the registered ones listed under
 * their saved names, through the view model the contacts tab uses.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsTest : SignedInTest() {

    @Test
    fun syncedPhoneBookListsTheRegisteredContactsUnderTheirSavedNames() {
        PhoneBook.rows.clear()
        PhoneBook.rows += "Ravi from work" to "+91 ${friend.phone.take(5)} ${friend.phone.drop(5)}"
        PhoneBook.rows += "Not on the app" to "98765 99999"
        Robolectric.buildContentProvider(PhoneBook::class.java).create(ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)

        val contacts = AppUnderTest.viewModel<PhoneBookContactViewModel>()
        contacts.syncPhoneBookContacts()
        val synced = AppUnderTest.await(contacts.observePhoneBookContactsSyncStatus())
        assertTrue("synced: $synced", synced is Result.Success)

        // The server now holds the friend among my contacts.
        val mine = call("GET", "/api/contacts", null, me.jwt).toString()
        assertTrue(mine, mine.contains(friend.id))

        contacts.getPhoneBookContacts(0, "")
        until("the contact listed", { contacts.getPhoneBookContactsData().value }) { !contacts.getPhoneBookContactsData().value.favouritesData.isNullOrEmpty() }
        val listed = contacts.getPhoneBookContactsData().value.favouritesData!!
        assertEquals(listOf("Ravi from work"), listed.map { it.name })
    }

}
