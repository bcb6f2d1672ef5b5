/*
 * Filters a remote page of registered contacts down to numbers found in the device phone book. The
 * phone book is cached by syncPhoneBookContacts, which also uploads it. getRegisteredContacts then
 * uses that cache to filter each page and rename its contacts. Sync must run first: with an empty
 * cache every contact is dropped and isMoreAvailable is forced false.
 */
package org.galsavik.meet.contacts.data.repository

import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.GetOttContactsResponse
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

class DefaultPhoneBookContactRepository(
    private val preferences: SharedPreferencesManager,
    private val local: PhoneBookContactDataSource,
    private val remote: PhoneBookContactDataSource
) : PhoneBookContactRepository {

    /**
     * Replaced only by a successful sync; until then it stays empty.
     */
    private var phoneBookContacts: List<LocalSyncContacts> = ArrayList()

    override suspend fun getRegisteredContacts(
        offset: Int,
        query: String
    ): Result<GetOttContactsResponse> {
        val result = remote.getContacts(
            preferences.getIsCorporateUser, offset,
            query
        )
        if (result is Result.Success) {
            if (result.data != null) {
                result.data.offset = offset
                // The contacts loaded so far (the next page's offset), this page counted before
                // filtering, so it may exceed the filtered list size.
                result.data.loadedContactsSize = offset + (result.data.localSyncContacts?.size ?: 0)
                // Keep only phone book contacts that are not the user's own number and not +91 numbers
                val contactList = result.data.localSyncContacts.filter {
                    val phoneNo = it.phoneNo
                    // With no stored mobile number this check is skipped; otherwise a substring
                    // match also drops, say, "+919876543210" when "9876543210" is stored.
                    if (!preferences.getMobileNumber.isNullOrBlank()) {
                        if (phoneNo == null || phoneNo.contains(preferences.getMobileNumber!!)) {
                            return@filter false
                        }
                    }
                    // Membership here and indexOf below depend on how LocalSyncContacts defines
                    // equals.
                    it in phoneBookContacts && phoneNo != null && !phoneNo.startsWith("+91")
                }.map {
                    val index = phoneBookContacts.indexOf(it)
                    if (index != -1) {
                        // The display name comes from the device's phone book entry, not from the
                        // server.
                        it.name = phoneBookContacts[index].name
                        it.phoneContactName = it.name
                    }
                    it
                }
                result.data.localSyncContacts = contactList
                // No cached phone book means no page can yield matches, so paging stops.
                if (phoneBookContacts.isEmpty()) {
                    result.data.isMoreAvailable = false
                }
            }
        }
        return result
    }

    override suspend fun syncPhoneBookContacts(): Result<Any> {
        val result = local.getContacts(preferences.getIsCorporateUser, 0, "")
        // On failure the old cache is kept, nothing is uploaded, and the local result is returned.
        if (result is Result.Success && result.data != null) {
            phoneBookContacts = result.data.localSyncContacts
            return remote.saveContacts(result.data.localSyncContacts)
        }
        return result
    }
}
