/*
 * Fetches registered contacts from the server one page at a time, with a search keyword, and
 * uploads the device's synced phone-book contacts. Each API call is passed as a lambda to
 * getResult together with the application context, so callers receive a Result instead of the raw
 * response.
 */
package org.galsavik.meet.contacts.data.source.remote

import android.content.Context
import org.galsavik.meet.contacts.data.source.PhoneBookContactDataSource
import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService
import org.galsavik.meet.contacts.data.source.remote.entity.PhoneBookContactRequestBody
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.PhoneBookContact
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.network.models.GetOttContactsResponse

class PhoneBookContactRemoteDataSource(
    private val applicationContext: Context,
    private val api: ContactsApiService
) : PhoneBookContactDataSource, RemoteDataSource {

    override suspend fun getContacts(
        isCorporateUser: Boolean,
        offset: Int,
        keyword: String
    ): Result<GetOttContactsResponse?> {
        // Only the first page is limited in size
        val limit = if(offset == 0) 30 else null
        // Worked example: with offset 0 the request carries limit=30. With offset 30 the limit is
        // null, and Retrofit leaves a null query value out of the URL.
        return getResult(applicationContext, {
            if (isCorporateUser) {
                api.fetchRegisteredContactsForCorporateUser(offset, keyword,limit)
            } else {
                api.fetchRegisteredContacts(offset, keyword,limit)
            }
        })

    }

    override suspend fun saveContacts(contacts: List<LocalSyncContacts>): Result<Unit?> {
        return getResult(applicationContext, {
            // Missing names or numbers become empty strings, so every synced contact is uploaded,
            // in its original order.
            val listPhoneBookContacts = contacts.mapTo(ArrayList()) {
                PhoneBookContact(
                    it.name.orEmpty(),
                    it.phoneNo.orEmpty()
                )
            }
            // The empty mapper passed after this lambda discards the response body, so a
            // successful upload yields no payload.
            api.uploadContacts(PhoneBookContactRequestBody(listPhoneBookContacts))
        },mapper = {
        })
    }
}
