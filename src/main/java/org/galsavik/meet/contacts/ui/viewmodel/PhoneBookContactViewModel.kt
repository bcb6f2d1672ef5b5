/*
 * Loads pages of registered phone book contacts on the IO dispatcher and swaps in the device's own
 * contact name where one is found. Each successful page is appended to one StateFlow of
 * FavouriteContactsData, which screens read through getPhoneBookContactsData. The previous page's
 * server count, kept in loadedContactsSize, decides endReached. A failure sets the list to null,
 * and the next success starts again from an empty list. Sync requests run on their own, and their
 * Result is posted to LiveData.
 */
package org.galsavik.meet.contacts.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.contacts.data.repository.PhoneBookContactRepository
import org.galsavik.meet.contacts.mapper.mapToContactsData
import org.galsavik.meet.contactsutil.ContactsWrapper
import org.galsavik.meet.favourites.model.FavouriteContactsData
import org.galsavik.meet.favourites.model.FavouritesData
import org.galsavik.meet.network.data.Result

class PhoneBookContactViewModel @Inject constructor(private val repository: PhoneBookContactRepository, private val contactsWrapper: ContactsWrapper) :
    ViewModel() {

    /**
     * Server count from the last successful page, starting at 0. If the new page reports the same
     * count, paging has ended: for example, 40 then 40 gives endReached true.
     */
    private var loadedContactsSize: Int = 0
    private val _phoneBookContactsData: MutableStateFlow<FavouriteContactsData> =
        MutableStateFlow<FavouriteContactsData>(FavouriteContactsData())
    private val phoneBookContactsData: StateFlow<FavouriteContactsData> = _phoneBookContactsData.asStateFlow()
    private val _phoneBookContactsSyncStatusLiveData: MutableLiveData<Result<Any>> =
        MutableLiveData()

    fun getPhoneBookContacts(
        offset: Int,
        keyword: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null keyword is sent as an empty string.
            when (val result = repository.getRegisteredContacts(offset, keyword.orEmpty())) {

                is Result.Success -> {
                    result.data?.let { response ->

                        viewModelScope.launch(Dispatchers.IO) {
                            // Names are resolved in a nested coroutine, so the outer launch can
                            // finish before the list is published.
                            val phoneBookContacts = response.localSyncContacts.mapToContactsData()
                                .map { phoneBookContact ->
                                    if (phoneBookContact.phone.isValidAndNotEmpty() && contactsWrapper.contactExists(phoneBookContact.phone) == true) {
                                        val name = contactsWrapper.getContactName(phoneBookContact.phone)
                                        if (name.isValidAndNotEmpty()) {
                                            phoneBookContact.name = name
                                        }
                                    }
                                    phoneBookContact
                                }
                            val chatContacts: List<FavouritesData> =
                                phoneBookContacts
                            // The lock makes the read-copy-write of the flow and the update of
                            // loadedContactsSize one step, so concurrent pages cannot overwrite
                            // each other's appended contacts.
                            synchronized(this@PhoneBookContactViewModel) {
                            _phoneBookContactsData.value = phoneBookContactsData.value.copy(
                                favouritesData = phoneBookContactsData.value.favouritesData.orEmpty().let {
                                    // Newly fetched contacts go after the already loaded ones.
                                    it + chatContacts
                                },
                                loading = false,
                                errorMessage = null,
                                serverLoadedContacts = response.loadedContactsSize,
                                endReached = (loadedContactsSize == response.loadedContactsSize)
                            )
                            // This is assigned after endReached is computed, so the comparison
                            // always uses the previous page's count.
                            loadedContactsSize = response.loadedContactsSize
                            }
                        }
                    } ?: kotlin.run {
                        // A success with no data clears the list but leaves serverLoadedContacts
                        // and endReached unchanged.
                        _phoneBookContactsData.value =
                            phoneBookContactsData.value.copy(
                                favouritesData = listOf(),
                                loading = false,
                                errorMessage = null
                            )
                    }
                }

                is Result.Failure -> {
                    // Failure drops all loaded contacts; orEmpty later turns this null into an
                    // empty list.
                    _phoneBookContactsData.value =
                        phoneBookContactsData.value.copy(
                            favouritesData = null,
                            loading = false,
                            errorMessage = result.networkError.errorMessage
                        )
                }

                is Result.Loading -> {

                    // Loading keeps the current list and only clears any earlier error.
                    _phoneBookContactsData.value = phoneBookContactsData.value.copy(
                        loading = true,
                        errorMessage = null
                    )
                }
            }
        }
    }

    /**
     * Read-only view, so only this view model changes the state.
     */
    fun getPhoneBookContactsData(): StateFlow<FavouriteContactsData> {
        return phoneBookContactsData
    }

    fun syncPhoneBookContacts() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread; only the latest posted
            // result is guaranteed to reach observers.
            _phoneBookContactsSyncStatusLiveData.postValue(repository.syncPhoneBookContacts())
        }
    }

    fun observePhoneBookContactsSyncStatus(): LiveData<Result<Any>> {
        return _phoneBookContactsSyncStatusLiveData
    }


}
