package org.galsavik.meet.search.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.dashboard.ui.mapper.SearchContactsMapper
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.search.data.repository.SearchRepository
import org.galsavik.meet.search.models.Contact
import org.galsavik.meet.search.models.LocalSearchModel
import com.google.gson.Gson
/**
 * Holds search state for the screen. The local* lists are filled by getLocalSearchResults and read
 * by getSearchResult, so the local search has to run first for its matches to be merged into the
 * remote results.
 */
class SearchViewModel @Inject constructor(private val repository: SearchRepository, private val sharedPreferencesManager: SharedPreferencesManager, private val application: Context) : ViewModel() {
    val errorMessageLiveData = MutableLiveData<NetworkError>()
    val searchResponse = MutableLiveData<List<Any>>()
    val contactSearchResponse = MutableLiveData<List<Any>>()
    val showLoader = MutableLiveData(false)
    val userSearchResponse = MutableLiveData<List<Contact>>()

    // Local Search
    var localContacts = mutableListOf<LocalSyncContacts>()
    var localGroupsList = mutableListOf<GroupListModel>()
    var localVcList = mutableListOf<VideoConferenceRoomModel>()


    private fun clearLocalLists() {
        localContacts.clear()
        localVcList.clear()
        localGroupsList.clear()
    }
    /**
     * The liveData builder starts the repository call only once the result is observed, and emits
     * exactly once.
     */
    fun getGlobalSearchResultV1(
        searchKey: String,
        type: String
    ) = liveData {
        emit(repository.globalSearchV1(searchKey,type))
    }

    fun getLocalSearchResults(query: String) {
        val localSearchResults = if (sharedPreferencesManager.getGetLocalCachedSearch().isValidAndNotEmpty()) {
            val jsonString = Gson().fromJson<List<LocalSearchModel>>(
                sharedPreferencesManager.getGetLocalCachedSearch(),
                object : TypeToken<List<LocalSearchModel>>() {}.type
            ) as MutableList<LocalSearchModel>
            jsonString
        } else {
            mutableListOf()
        }
        // Clearing first stops repeated queries from piling up earlier matches, because every list
        // is rebuilt from the cached history on each call.
        this.clearLocalLists()
        for (item in localSearchResults) {
            item.localSyncContacts?.let {
                val mName = it.name?.lowercase(Locale.ROOT)
                val lName = it.lname?.lowercase(Locale.ROOT)
                val phoneNumber = it.phoneNo
                // Contact names match anywhere in the string, but phone numbers match only as a
                // prefix. Names are lowercased with Locale.ROOT, so the query is matched as passed
                // and only its lowercase characters can hit a name.
                if (mName?.contains(query) == true || lName?.contains(query) == true || phoneNumber?.startsWith(query) == true) {
                    localContacts.add(it)
                }
            }
            item.groupListModel?.let {
                // Groups and rooms match only when the lowercased title or name starts with the
                // query.
                if (it.title?.lowercase(Locale.ROOT)?.startsWith(query) == true) {
                    localGroupsList.add(it)
                }
            }
            item.videoConferenceRoomModel?.let {
                if (it.name?.lowercase(Locale.ROOT)?.startsWith(query) == true) {
                    localVcList.add(it)
                }
            }
        }

    }

    fun getSearchResult(
        query: String,
        type: String,
        isExcludeVCs: Boolean = false,
    ) {
        // The loader is posted before the coroutine starts so it shows even while the request is
        // still pending.
        showLoader.postValue(true)
        viewModelScope.launch {
            val response = repository.globalSearchV1(query, type)
            if (response is Result.Success) {
                val mapper = SearchContactsMapper()
                val localList = arrayListOf<Any>()
                val actualResult = arrayListOf<Contact>()
                // Local matches go first, so they appear ahead of every remote section. Only
                // contacts and rooms are added here, not local groups.
                localList.addAll(localContacts)
                localList.addAll(localVcList)
                response.data?.let { response ->
                    val corporate = arrayListOf<Contact>()

                    if (response.users.isNotEmpty()) {
                        response.users.forEach {
                            val contact = Contact(
                                name = it.name,
                                _lName = it.lName ?: "",
                                _email = it.email ?: "",
                                _phoneNo = it.phoneNo ?: "",
                                _tenantId = it.tenantId,
                                _id = it._id.ifEmpty { it.userID },
                                _userID = it.userID.ifEmpty { it._id },
                                _isActivated = it.isActivated,
                                _type = "corporate",
                                _profileImage = it.profileImage
                            )
                            if (!HelperUtility.isSelfContact(contact, sharedPreferencesManager)) {
                                corporate.add(contact)
                            }
                        }

                        // distinctBy keeps the first contact for each _id and drops later
                        // duplicates.
                        actualResult.addAll(corporate.distinctBy { contact -> contact._id })

                        if (localContacts.size>0) {
                            val convertCorporate = mapper.fromContactToLocalContacts(corporate, true) as ArrayList<LocalSyncContacts>
                            // Remote contacts equal to a local match are dropped, so a person
                            // found both locally and remotely appears once. This relies on
                            // LocalSyncContacts equality.
                            Extensions.removeWithCondition(convertCorporate) { localContacts.contains(it) }
                            localList.addAll(convertCorporate.distinctBy { it.id })
                        } else {

                            localList.addAll(mapper.fromContactToLocalContacts(corporate, true).distinctBy { it.id })
                        }
                    }
                    if (response.contacts.isNotEmpty()) {
                        val centralDb = arrayListOf<Contact>()
                        response.contacts.forEach {
                            if (!HelperUtility.isSelfContact(it, sharedPreferencesManager)) {
                                // The display name is replaced with the device contact name looked
                                // up by phone number, and the last name is blanked so only that
                                // name shows.
                                it._name = ContactsUtility.getContactName(application, it._phoneNo)
                                it._lName = ""
                                centralDb.add(it)
                            }
                        }
                        actualResult.addAll(centralDb.distinctBy { contact -> contact._id })
                        if (localContacts.size>0) {
                            val convertCentralDb = mapper.fromContactToLocalContacts(centralDb, true) as ArrayList<LocalSyncContacts>
                            Extensions.removeWithCondition(convertCentralDb) { localContacts.contains(it) }
                            localList.addAll(convertCentralDb.distinctBy { it.id })
                        } else {
                            localList.addAll(mapper.fromContactToLocalContacts(centralDb, true).distinctBy { it.id })
                        }
                    }
                    if (response.externalContacts.isNotEmpty()) {
                        val externalContactsList = arrayListOf<Contact>()
                        response.externalContacts.forEach {
                            // External contacts already collected from users or central DB results
                            // are skipped, using Contact equality.
                            if (!HelperUtility.isSelfContact(it, sharedPreferencesManager) && !actualResult.contains(it)) {
                                externalContactsList.add(it)
                            }
                        }
                        if (localContacts.size > 0) {
                            val convertExternal = mapper.fromContactToLocalContacts(externalContactsList, true).distinctBy { it.id } as ArrayList<LocalSyncContacts>
                            Extensions.removeWithCondition(convertExternal) { localContacts.contains(it) }
                            localList.addAll(convertExternal.distinctBy { it.id })

                        } else {
                            localList.addAll(mapper.fromContactToLocalContacts(externalContactsList, true).distinctBy { it.id })
                        }

                    }
                    if (response.groups.isNotEmpty()) {
                        if (localGroupsList.size > 0) {
                            val remoteGroups =
                                mapper.fromGroupToGroupListModel(response.groups) as ArrayList<GroupListModel>

                            localList.addAll(remoteGroups.distinctBy { it.id })
                        } else {
                            localList.addAll(
                                mapper.fromGroupToGroupListModel(response.groups).distinctBy { it.id })
                        }
                    }

                    // Rooms are listed only for corporate users, when the media engine is not
                    // "agora" (case-insensitive), and when the caller has not asked to exclude
                    // rooms.
                    if (response.vcs.isNotEmpty() && sharedPreferencesManager.getGetIsCorporateUser() && !sharedPreferencesManager.getGetMediaEngine().equals("agora", true) && !isExcludeVCs) {
                        localList.addAll(mapper.fromVCToVideoConf(response.vcs).distinctBy { it.id })
                    }

                    if (response.unRegisteredUsers.isNotEmpty()) {
                        val unRegisteredUserList = arrayListOf<Contact>()
                        response.unRegisteredUsers.forEach {
                            val unRegisterContact = Contact(
                                name = it.name,
                                _lName = it.lName ?: "",
                                _email = it.email ?: "",
                                _phoneNo = it.phoneNo ?: "",
                                _tenantId = it.tenantId,
                                _id = it._id.ifEmpty { it.userID },
                                _userID = it.userID.ifEmpty { it._id },
                                _isActivated = it.isActivated,
                                _type = "corporate",
                                _profileImage = it.profileImage
                            )
                            if (!HelperUtility.isSelfContact(
                                    unRegisterContact,
                                    sharedPreferencesManager
                                ) && !unRegisterContact.isActivated
                            ) {
                                unRegisteredUserList.add(unRegisterContact)
                            }
                        }
                        localList.addAll(mapper.fromContactToLocalContacts(unRegisteredUserList, false).distinctBy { it.id })
                    }
                }

                // postValue is used because this runs inside a coroutine. The loader is hidden
                // only after the list is published.
                this@SearchViewModel.searchResponse.postValue(localList)
                showLoader.postValue(false)
            } else if (response is Result.Loading) {
                showLoader.postValue(true)
            } else if (response is Result.Failure) {
                // On failure searchResponse is not posted, so observers keep the previous results.
                showLoader.postValue(false)
                errorMessageLiveData.postValue(response.networkError)
            }
        }
    }

    fun removeSavedGroupResult(
        groupId: String,
        localSearchResults: MutableList<LocalSearchModel>
    ) {
        // Every saved entry for the group id is removed, and the history is persisted straight
        // away.
        localSearchResults.removeAll { it.groupListModel?.id == groupId }
        val json = Gson().toJson(localSearchResults)
        sharedPreferencesManager.setLocalCachedSearch(json)

    }

    /**
     * Save the frequently interaction done by user for particular contact, group or video conference room.
     */
    fun saveFrequentlyInteracted(conferenceModel: Any) {
        val localSearchResults = if (sharedPreferencesManager.getGetLocalCachedSearch().isValidAndNotEmpty()) {
            val jsonString = Gson().fromJson<List<LocalSearchModel>>(
                sharedPreferencesManager.getGetLocalCachedSearch(),
                object : TypeToken<List<LocalSearchModel>>() {}.type
            )
            // as? yields null when the parsed value is not a MutableList, and in that case nothing
            // is saved.
            jsonString as? MutableList<LocalSearchModel>
        } else {
            mutableListOf()
        }
        localSearchResults?.let {
            saveSearchResult(conferenceModel, it)
        }
    }

    fun saveSearchResult(
        conferenceModel: Any?,
        localSearchResults: MutableList<LocalSearchModel>
    ) {
        if (conferenceModel is LocalSyncContacts) {
            val localSearchContact = LocalSearchModel(conferenceModel, null, null)
            // Move-to-front: an entry equal to the new one is removed and reinserted at index 0,
            // so the history stays most-recent-first with no duplicates. This relies on
            // LocalSearchModel equality.
            if (localSearchResults.contains(localSearchContact)) {
                localSearchResults.remove(localSearchContact)
                localSearchResults.add(0, localSearchContact)
            } else {
                localSearchResults.add(0, localSearchContact)
            }
        } else if (conferenceModel is GroupListModel) {
            val localSearchGroup = LocalSearchModel(null, conferenceModel, null)
            if (localSearchResults.contains(localSearchGroup)) {
                localSearchResults.remove(localSearchGroup)
                localSearchResults.add(0, localSearchGroup)
            } else {
                localSearchResults.add(0, localSearchGroup)
            }
        } else if (conferenceModel is VideoConferenceRoomModel) {
            val localSearchGroup = LocalSearchModel(null, null, conferenceModel)
            if (localSearchResults.contains(localSearchGroup)) {
                localSearchResults.remove(localSearchGroup)
                localSearchResults.add(0, localSearchGroup)
            } else {
                localSearchResults.add(0, localSearchGroup)
            }
        }
        // At most one entry, the oldest at the end, is trimmed per call. For example, with a limit
        // of 10 and 10 saved entries, adding a new one makes 11, and the last is dropped to return
        // to 10.
        if (localSearchResults.size > sharedPreferencesManager.getMaxLocalSearchLimit() && conferenceModel != null) {
            localSearchResults.removeAt(localSearchResults.size - 1)
        }
        // The whole list is re-serialised and overwrites the cached history.
        val json = Gson().toJson(localSearchResults)
        sharedPreferencesManager.setLocalCachedSearch(json)
    }

    /**
     * Paged search with a default of 20 results per page starting at offset 0.
     */
    fun searchContactWithEmailOrPhoneNo(
        offset: Int = 0,
        searchKey: String,
        limit: Int = 20,
    ) {
        showLoader.postValue(true)
        viewModelScope.launch {
            val response = repository.searchContactWithEmailOrPhoneNo(offset, searchKey, limit)
            if (response is Result.Success) {
                val mapper = SearchContactsMapper()
                val localList = arrayListOf<Any>()
                val actualResult = arrayListOf<Contact>()

                response.data?.let { response ->
                    if (response.users.isNotEmpty()) {
                        response.users.forEach {
                            val contact = Contact(
                                name = it.name,
                                _lName = it.lName ?: "",
                                _email = it.email ?: "",
                                _phoneNo = it.phoneNo ?: "",
                                _tenantId = it.tenantId,
                                _id = it._id.ifEmpty { it.userID },
                                _userID = it.userID.ifEmpty { it._id },
                                _isActivated = it.isActivated,
                                _type = "corporate",
                                _profileImage = it.profileImage
                            )
                            if (!HelperUtility.isSelfContact(contact, sharedPreferencesManager)) {
                                actualResult.add(contact)
                            }
                        }
                        // Unlike getSearchResult, results here are neither de-duplicated nor
                        // merged with local matches.
                        localList.addAll(mapper.fromContactToLocalContacts(actualResult, true))
                    }
                }
                contactSearchResponse.postValue(localList)
                userSearchResponse.postValue(actualResult)
                showLoader.postValue(false)
            } else if (response is Result.Loading) {
                showLoader.postValue(true)
            } else if (response is Result.Failure) {
                showLoader.postValue(false)
                errorMessageLiveData.postValue(response.networkError)
                // On failure both lists are reset to empty so observers do not show stale results.
                contactSearchResponse.postValue(listOf())
                userSearchResponse.postValue(listOf())
            }
        }
    }
    fun sendInvitation(id: String): LiveData<Result<ResponseBody?>> {
        return liveData {
            // Loading is emitted first so observers can show progress before the invite result
            // arrives.
            emit(Result.Loading)
            emit(repository.inviteUnregisterUser(id))
        }
    }
}
