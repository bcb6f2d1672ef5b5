package org.galsavik.meet.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.galsavik.meet.AppUnderTest
import org.galsavik.meet.AppUnderTest.clickable
import org.galsavik.meet.AppUnderTest.layOutCompose
import org.galsavik.meet.AppUnderTest.press
import org.galsavik.meet.chat.ui.ChatContactInfoDialogFragment
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.AppUnderTest.call
import org.galsavik.meet.AppUnderTest.until
import org.galsavik.meet.SignedInTest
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
 * My contacts: the contacts tab, reached from the dashboard, lists my contact on the
 * stand-in and its row opens the contact; with phone-contact sync on, its Contacts page syncs the
 * phone book to the server and lists the registered ones under their saved names.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsTest : SignedInTest() {

    /** My contact on the stand-in (online on their phone), listed on the contacts tab's Contacts page: its row opens their page. */
    @Test
    fun contactsTabListsMyContactAndItsRowOpensIt() {
        call("PUT", "/api/contacts/append", """{"contacts":["${friend.phone}"]}""", me.jwt)
        AppUnderTest.openSocket(friend)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        AppUnderTest.animationsOff()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).create().start().visible().get()
        val window = dashboard.window.decorView
        until("my socket open") { AppUnderTest.server.isOnline(me.id) }
        AppUnderTest.layOut(window)
        press(dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(DashboardActivity.TAB_CONTACTS))
        var tabs: TabLayout? = null
        until("the contacts tab's pages") { AppUnderTest.layOut(window); tabs = window.findViewById(R.id.tabLayout); (tabs?.tabCount ?: 0) > 1 }
        // Each label names its page, in the order the tab adds them: recent calls, then contacts.
        assertEquals(listOf(dashboard.getString(R.string.recents), dashboard.getString(R.string.contacts)), (0 until tabs!!.tabCount).map { tabs!!.getTabAt(it)!!.text.toString() })
        press(tabs!!.getTabAt(1)!!.view)
        until("my contact listed") { layOutCompose(window); clickable(window, "Ravi Kumar") != null }
        press(clickable(window, "Ravi Kumar")!!, "Ravi Kumar")
        var shown = listOf<String>()
        until("their page, with their presence", { shown }) {
            val page = (dashboard.supportFragmentManager.findFragmentByTag(ChatContactInfoDialogFragment::class.java.simpleName) as? DialogFragment)
                ?.dialog?.takeIf { it.isShowing }?.window?.decorView ?: return@until false
            layOutCompose(page)
            shown = AppUnderTest.composeTexts(page)
            shown.containsAll(listOf("Ravi Kumar", friend.phone, dashboard.getString(R.string.available)))
        }
    }

    /** With phone-contact sync on, the Contacts page syncs the phone book: the registered number listed under its saved name. */
    @Test
    fun syncedPhoneBookListsTheRegisteredContactsUnderTheirSavedNames() {
        PhoneBook.rows.clear()
        PhoneBook.rows += "Ravi from work" to "+91 ${friend.phone.take(5)} ${friend.phone.drop(5)}"
        PhoneBook.rows += "Not on the app" to "98765 99999"
        Robolectric.buildContentProvider(PhoneBook::class.java).create(ContactsContract.AUTHORITY)
        // I let the app read my phone book (the settings' phone-contacts switch, as the app stores it).
        AppUnderTest.prefs.setAccessPhoneContact(true)
        AppUnderTest.prefs.setPhoneContactsSync(true)
        val window = AppUnderTest.contactsPage().window.decorView

        fun listed() = AppUnderTest.composeTexts(window).filter { it.startsWith("Ravi from work") }
        until("the contact listed under its saved name", { AppUnderTest.composeTexts(window) }) { layOutCompose(window); listed().isNotEmpty() }
        // Once: the page has loaded all there is.
        repeat(5) { layOutCompose(window) }
        assertEquals(1, listed().size)
        assertTrue(AppUnderTest.composeTexts(window).none { "Not on the app" in it })
        // The server now holds the friend among my contacts.
        val mine = call("GET", "/api/contacts", null, me.jwt).toString()
        assertTrue(mine, mine.contains(friend.id))
    }

}
