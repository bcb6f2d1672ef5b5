/*
 * Each contact category has a private MutableStateFlow exposed read-only. Every loader marks its
 * state as loading, runs the repository call on Dispatchers.IO inside viewModelScope, then copies
 * the state with the data or the error. Calls are cancelled when the view model is cleared. Paged
 * loaders append to the loaded list unless the offset is 0, which starts over. getRecentContact
 * also returns a LiveData of the raw result.
 */
package org.galsavik.meet.contacts.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.contacts.data.repository.ContactsRepository
import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper.fromConferenceHistoryModelToLocalContact
import org.galsavik.meet.contacts.mapper.mapToContactsData
import org.galsavik.meet.contacts.mapper.mapToExternalContactData
import org.galsavik.meet.contacts.mapper.mapToVcRoomsData
import org.galsavik.meet.contacts.model.GroupContactsData
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.RecentContacts
import org.galsavik.meet.contactsutil.ContactsWrapper
import org.galsavik.meet.favourites.model.FavouriteContactsData
import org.galsavik.meet.favourites.model.FavouritesData
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Contacts of the signed-in user: recent contacts, contact groups and the phonebook plus external
 * contacts, each published as state for the contact screens.
 */
@HiltViewModel
class ContactsViewModel @Inject constructor(
    private val repository: ContactsRepository,
    private val contactsWrapper: ContactsWrapper
) : ViewModel() {

    private val _recentContactData = MutableStateFlow(RecentContactsData())
    /**
     * Read-only view of the recent contacts; only this class replaces the value.
     */
    val recentContactData: StateFlow<RecentContactsData> = _recentContactData.asStateFlow()

    private val _contactGroupsData = MutableStateFlow(GroupContactsData())
    val contactGroupsData: StateFlow<GroupContactsData> = _contactGroupsData.asStateFlow()

    private val _phoneBookContactsData = MutableStateFlow(FavouriteContactsData())
    val phoneBookContactsData: StateFlow<FavouriteContactsData> = _phoneBookContactsData.asStateFlow()

    /**
     * Organisation people and VC rooms reuse the FavouriteContactsData shape, so their screens
     * share the same paging fields.
     */
    private val _organisationContactsData = MutableStateFlow(FavouriteContactsData())
    val organisationContactsData: StateFlow<FavouriteContactsData> = _organisationContactsData.asStateFlow()

    private val _vcRoomsData = MutableStateFlow(FavouriteContactsData())
    val vcRoomsData: StateFlow<FavouriteContactsData> = _vcRoomsData.asStateFlow()

    /**
     * Shows the contacts cached from the last search at once, before the recent contacts arrive
     * from the server.
     */
    fun getLocalCacheContactsList(sharedPreferencesManager: SharedPreferencesManager) {
        val cached = sharedPreferencesManager.getLocalCachedSearch
        // An absent or empty cache leaves the state as it is.
        if (!cached.isValidAndNotEmpty()) return
        // A string Gson cannot parse yields null, and the cache is then ignored.
        val contacts: List<LocalSyncContacts>? = try {
            Gson().fromJson(cached, object : TypeToken<List<LocalSyncContacts>>() {}.type)
        } catch (e: Exception) {
            null
        }
        // Fills only an empty list, so cached contacts never overwrite a list that was already
        // loaded.
        if (!contacts.isNullOrEmpty() && _recentContactData.value.recentContactList.isEmpty()) {
            _recentContactData.value = _recentContactData.value.copy(recentContactList = contacts)
        }
    }

    /**
     * Fetches one page of recent contacts. The result is handed back as LiveData; with a
     * preferences manager the mapped contacts are published in [recentContactData] too.
     */
    fun getRecentContact(
        offset: Int,
        pageTitle: String? = null,
        limit: Int,
        sharedPreferencesManager: SharedPreferencesManager? = null
    ): LiveData<Result<RecentContacts>> {
        // Starts at Loading; postValue is needed because the result arrives on an IO thread.
        val liveData = MutableLiveData<Result<RecentContacts>>(Result.Loading)
        // Set before the coroutine starts, so the screen sees loading at once.
        _recentContactData.value = _recentContactData.value.copy(loading = true)
        viewModelScope.launch(Dispatchers.IO) {
            // A null title is sent as an empty string.
            val result = repository.getRecentContacts(offset, pageTitle.orEmpty(), limit)
            liveData.postValue(result)
            when (result) {
                is Result.Success -> {
                    // Without a preferences manager, contacts is null and the elvis operator below
                    // keeps the existing list; only the loading flag changes.
                    val contacts = if (sharedPreferencesManager != null) {
                        result.data?.recentContacts
                            ?.fromConferenceHistoryModelToLocalContact(sharedPreferencesManager)
                    } else null
                    _recentContactData.value = _recentContactData.value.copy(
                        recentContactList = contacts ?: _recentContactData.value.recentContactList,
                        loading = false
                    )
                }

                is Result.Failure -> {
                    // A failure keeps the shown contacts and only ends loading.
                    _recentContactData.value = _recentContactData.value.copy(loading = false)
                }

                is Result.Loading -> {
                }
            }
        }
        return liveData
    }

    /**
     * Loads one page of the user's contact groups; offset 0 starts a new list.
     */
    fun getContactGroups(offset: Int, searchQuery: String? = null) {
        // A previous error is cleared when a new load starts.
        _contactGroupsData.value = _contactGroupsData.value.copy(loading = true, error = null)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getGroups(offset, searchQuery.orEmpty())) {
                is Result.Success -> {
                    val groups = result.data?.groupListModels.orEmpty()
                    // Paging example: 20 groups loaded, then offset 20 returns 5, so the list
                    // holds 25. Offset 0 drops the 20 and keeps only the new page.
                    val loaded: List<GroupListModel> = if (offset == 0) listOf() else _contactGroupsData.value.data.orEmpty()
                    _contactGroupsData.value = _contactGroupsData.value.copy(
                        data = loaded + groups,
                        loading = false,
                        error = null
                    )
                }

                is Result.Failure -> {
                    // The loaded groups stay; only the error message and loading flag change.
                    _contactGroupsData.value = _contactGroupsData.value.copy(
                        loading = false,
                        error = result.networkError.errorMessage
                    )
                }

                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * Loads the phonebook and external contacts; names of contacts saved in the device phonebook
     * are shown as saved there.
     */
    fun getPhoneAndExternalContacts(context: Context) {
        // Any previous error is cleared before the request.
        _phoneBookContactsData.value = _phoneBookContactsData.value.copy(loading = true, errorMessage = null)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getPhoneAndExternalContacts()) {
                is Result.Success -> {
                    // A null payload becomes an empty list rather than an error.
                    val contacts = result.data?.mapToExternalContactData(context).orEmpty()
                    // Everything comes in one call, so endReached is set and the count equals the
                    // list size.
                    _phoneBookContactsData.value = _phoneBookContactsData.value.copy(
                        favouritesData = contacts,
                        loading = false,
                        errorMessage = null,
                        serverLoadedContacts = contacts.size,
                        endReached = true
                    )
                }

                is Result.Failure -> {
                    _phoneBookContactsData.value = _phoneBookContactsData.value.copy(
                        loading = false,
                        errorMessage = result.networkError.errorMessage
                    )
                }

                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * Loads one page of the organisation directory. The organisation and VC room screens ask for
     * the next page while endReached is set, so here it carries the server's moreAvailable flag.
     */
    fun getOrganisationContacts(offset: Int, searchQuery: String? = null) {
        // An alias, so this function and getVcRooms read alike.
        val state = _organisationContactsData
        // The screen hides its list while loading, so only a first page shows the loader.
        if (offset == 0) state.value = state.value.copy(loading = true, errorMessage = null)
        viewModelScope.launch(Dispatchers.IO) {
            // Every page asks for PAGE_SIZE items from the given offset.
            when (val result = repository.getDirectoryContacts(offset, searchQuery.orEmpty(), PAGE_SIZE)) {
                is Result.Success -> {
                    val contacts = result.data?.localSyncContacts.orEmpty().mapToContactsData()
                    // Offset 0 discards the old rows. Otherwise, with 40 loaded and 20 new, the
                    // list holds 60 and serverLoadedContacts is 60.
                    val loaded: List<FavouritesData> = if (offset == 0) listOf() else state.value.favouritesData.orEmpty()
                    // endReached copies isMoreAvailable; a null payload or a null flag gives
                    // false.
                    state.value = state.value.copy(
                        favouritesData = loaded + contacts,
                        loading = false,
                        errorMessage = null,
                        serverLoadedContacts = loaded.size + contacts.size,
                        endReached = result.data?.isMoreAvailable == true
                    )
                }

                is Result.Failure -> {
                    // The loaded rows stay, and endReached reads false after a failure.
                    state.value = state.value.copy(
                        loading = false,
                        endReached = false,
                        errorMessage = result.networkError.errorMessage
                    )
                }

                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * Loads one page of the organisation's VC rooms, with the same paging as
     * [getOrganisationContacts].
     */
    fun getVcRooms(offset: Int, searchQuery: String? = null) {
        val state = _vcRoomsData
        // Later pages keep the list on screen and do not set loading.
        if (offset == 0) state.value = state.value.copy(loading = true, errorMessage = null)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.getVCRooms(offset, searchQuery.orEmpty(), PAGE_SIZE)) {
                is Result.Success -> {
                    // A null payload maps to no rooms, which leaves the list as it was except for
                    // a reset at offset 0.
                    val rooms = result.data?.mapToVcRoomsData().orEmpty()
                    val loaded: List<FavouritesData> = if (offset == 0) listOf() else state.value.favouritesData.orEmpty()
                    state.value = state.value.copy(
                        favouritesData = loaded + rooms,
                        loading = false,
                        errorMessage = null,
                        serverLoadedContacts = loaded.size + rooms.size,
                        endReached = result.data?.isMoreAvailable == true
                    )
                }

                is Result.Failure -> {
                    // A failure keeps the loaded rooms and resets endReached to false.
                    state.value = state.value.copy(
                        loading = false,
                        endReached = false,
                        errorMessage = result.networkError.errorMessage
                    )
                }

                is Result.Loading -> {
                }
            }
        }
    }

    companion object {
        /**
         * Page size shared by the directory and VC room requests; with it, offsets advance by 20
         * when the server fills each page.
         */
        private const val PAGE_SIZE = 20
    }
}
