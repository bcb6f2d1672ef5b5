/*
 * Pages through the user's recent one-to-one and group call history, maps each page to
 * RecentCallHistoryInfo, removes repeat one-to-one calls and publishes the list through
 * recentCallsData. Control runs from loadFirstPageItems or loadNextItems into the paginator, whose
 * onRequest fetches and maps a page and whose onSuccess merges it into state. The companion's
 * PAGE_LIMIT and IS_RECENT_HISTORY are set by loadFirstPageItems and read by the paginator
 * callbacks, so they must be set before paging starts. Separate calls track which card is expanded
 * and fetch chat thread details, storing the thread id, a peer's image metadata and per-user data
 * protection flags.
 */
package org.galsavik.meet.contacts.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galsavik.meet.common.extensions.ResultErrorHandler
import java.util.Locale
import javax.inject.Inject
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.conference.model.ConferenceMember
import org.galsavik.meet.contacts.data.repository.ContactsRepository
import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.contacts.utils.CallType
import org.galsavik.meet.contacts.utils.UtilMethods
import org.galsavik.meet.contactsutil.ContactsWrapper
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.home.model.RecentCallsData
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.util.paginator.DefaultPaginator
import org.galsavik.meet.util.paginator.Request

class RecentCallHistoryViewModel @Inject constructor(
    private val contactRepository: ContactsRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val contactsWrapper: ContactsWrapper,
    private val context: Context
) : ViewModel() {
    /**
     * Holds the merged item list, the current page offset, and the loading, error and end-reached
     * flags that the paginator callbacks update.
     */
    private val _recentCallsData = MutableStateFlow(RecentCallsData())
    val recentCallsData = _recentCallsData.asStateFlow()

    /**
     * expandClicked keeps this list at zero or one id.
     */
    private val _expandedCardIdsList = MutableStateFlow<List<String>>(emptyList())
    val expandedCardIdsList: StateFlow<List<String>>
        get() = _expandedCardIdsList

    private val _imageMeta = MutableStateFlow(ProfilePicMetaData())
    val imageMeta = _imageMeta.asStateFlow()
    /**
     * Maps userId to its isDataProtection flag; getChatThreadInfo keeps the first value seen for
     * each user.
     */
    val dlpStatusList = HashMap<String, Boolean>()
    var chatThreadId = ""


    /**
     * The key is an item offset, not a page number: getNextKey adds PAGE_LIMIT to the current
     * page, so with a limit of 10, offsets go 0, 10, 20.
     */
    private val paginator = DefaultPaginator(
        initialKey = _recentCallsData.value.page,
        onLoadUpdated = { isLoading ->
            _recentCallsData.update {
                // Only the loading flag changes; items and page are carried over.
                recentCallsData.value.copy(
                    loading = isLoading,
                    items = recentCallsData.value.items,
                    page = recentCallsData.value.page
                )
            }
        },
        onRequest = { nextPage ->
            when (val result = contactRepository.getRecentCallHistory(
                QUERY_CALL_CATEGORY, nextPage,
                PAGE_LIMIT
            )) {
                is Result.Failure -> Request(error = result.networkError, loading = false)
                is Result.Loading -> Request(loading = true)
                is Result.Success -> {
                    // The mapping runs in a child coroutine that is awaited at once, so onRequest
                    // returns the mapped list; a null history list or a null mapper result gives
                    // an empty list.
                    val job = viewModelScope.async {
                        val items = result.data?.conferenceHistoryModelList?.let {
                            RecentCallHistoryMapper.fromConferenceHistoryModel(
                                it,
                                sharedPreferencesManager, IS_RECENT_HISTORY,contactsWrapper,context
                            ) ?: emptyList()
                        } ?: emptyList()
                        Request(items, loading = false)
                    }
                    job.await()
                }
            }


        },
        getNextKey = {
            recentCallsData.value.page + PAGE_LIMIT
        },
        onError = { error ->
            _recentCallsData.update { recentCallsData.value.copy(error = error?.errorMessage) }
        },
        onSuccess = { items, newKey ->

            val todayRecentHistoryList = ArrayList<RecentCallHistoryInfo>()
            for (item in items) {
                // Each item's creation time is formatted as "dd MMM, yyyy" and compared as text
                // with UtilMethods.getTodayDate(); only equal items count as today's calls.
                val date = DateTimeUtility.getChatMessageTimeStamp(item.createdDate, "dd MMM, yyyy")
                if(date == UtilMethods.getTodayDate()){
                    todayRecentHistoryList.add(item)
                }
            }

            val filterHistoryList = distinctRecentCallHistoryList(if(IS_RECENT_HISTORY) items + recentCallsData.value.items else todayRecentHistoryList + recentCallsData.value.items)
            val isEmpty = if (IS_RECENT_HISTORY) {
                items.isEmpty()
            } else {
                // In today-only mode, paging ends as soon as a page holds no call from today, even
                // if that page had older calls.
                todayRecentHistoryList.isEmpty()
            }
            _recentCallsData.update {
                // The new page is merged ahead of the existing items, but
                // distinctRecentCallHistoryList re-sorts everything newest first, so the order of
                // the merge does not affect the result.
                recentCallsData.value.copy(
                    items = filterHistoryList,
                    page = newKey,
                    endReached = isEmpty,
                )
            }
            DashboardTabsRefreshStatus.getInstance().isRecentAvailableMutableLiveData.postValue(
                recentCallsData.value.items.isNotEmpty())
        },

        )

    companion object{
        // These are companion vars, shared by every instance of this ViewModel; each call to
        // loadFirstPageItems overwrites them.
        var PAGE_LIMIT = 10
        // Joins the lowercase names of the two call types with a comma, for example
        // "one_to_one_call,group_call" if the enum names are spelled that way.
        val QUERY_CALL_CATEGORY = "${CallType.ONE_TO_ONE_CALL.toString().lowercase(Locale.ROOT)},${CallType.GROUP_CALL.toString().lowercase(Locale.ROOT)}"
        var IS_RECENT_HISTORY = false
    }

    /**
     * Sorts newest first and keeps every call that is not one-to-one. A one-to-one call is kept
     * only when no kept entry, group calls included, has the same number of members with all of
     * its userIds in the new call. For example, with [A,B] kept, a later-sorted [B,A] drops count
     * from 2 to 0 with equal sizes, so it is skipped.
     */
    private fun distinctRecentCallHistoryList(list: List<RecentCallHistoryInfo>):List<RecentCallHistoryInfo> {
        val filterList = ArrayList<RecentCallHistoryInfo>()

        // The newest item is always kept, since it has nothing to be compared against.
        list.sortedByDescending { it.createdDate }.forEach {
            if (filterList.isEmpty()) {
                filterList.add(it)
            } else {
                if(it.typeOfCall == CallType.ONE_TO_ONE_CALL.toString().lowercase(Locale.ROOT)){
                    // a one-to-one call is skipped when a call with the same members is already listed
                    var isNewCall = true
                    val itr = filterList.iterator()
                    while (itr.hasNext()) {
                        val element = itr.next()
                        var count = element.members.size
                        element.members.forEach { member ->
                            it.members.forEach {
                                if (it.userId == member.userId) {
                                    count--
                                }
                            }
                        }
                        // The size check stops a kept entry whose members are a strict subset of
                        // the new call's members from counting as a match.
                        if (count == 0 && element.members.size == it.members.size) {
                            isNewCall = false
                        }
                    }
                    if(isNewCall){
                        filterList.add(it)
                    }
                }else {
                    filterList.add(it)
                }
            }
        }
        return filterList
    }

    /**
     * True only for a one-to-one call whose members all share the first member's userId.
     */
    private fun areSameMembersInCall(item: RecentCallHistoryInfo): Boolean {
        return item.typeOfCall == CallType.ONE_TO_ONE_CALL.toString().lowercase(Locale.ROOT)&&
        isSameUser(item.members)
    }

    /**
     * Does not use the paginator or recentCallsData; it emits Loading, then the repository result
     * for the given category, offset and limit.
     */
    fun getRecentCalls(
        callCategory: String = QUERY_CALL_CATEGORY,
        offset: Int = 0,
        limit: Int = 20
    ): LiveData<Result<GetConferenceHistoryResponse>> = liveData {
        emit(Result.Loading)
        emit(
            contactRepository.getRecentCallHistory(
                callCategory,
                offset,
                limit
            )
        )
    }

    /**
     * An empty list returns true, and members[0] is never read because forEach does not run.
     */
    private fun isSameUser(members: List<ConferenceMember>): Boolean {
        members.forEach {
            if (it.userId != members[0].userId) return false
        }

        return true
    }

    /**
     * The companion flags are set before the coroutine starts. State is reset to page 0 before
     * paginator.reset, so getNextKey works from offset 0.
     */
    fun loadFirstPageItems(pageLimit:Int = 10, fromDashboard:Boolean = false) {
        PAGE_LIMIT = pageLimit
        IS_RECENT_HISTORY = fromDashboard
        viewModelScope.launch {
            _recentCallsData.update {
                RecentCallsData(page = 0)
            }
            paginator.reset()
            paginator.loadNextItems()
        }
    }

    /**
     * Continues from the offset stored in recentCallsData; pages are only loaded this way after
     * loadFirstPageItems has set the mode and limit.
     */
    fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    /**
     * Acts as a toggle: clicking the expanded card collapses it, and clicking any other card
     * replaces the expanded one.
     */
    fun expandClicked(recentCallId: String) {
        val idList = _expandedCardIdsList.value.toMutableList()
        if (idList.contains(recentCallId)) {
            idList.clear()
        } else {
            idList.clear()
            idList.add(recentCallId)
        }
        _expandedCardIdsList.value = idList

    }

    /**
     * Emits Loading, then the repository's thread details for the user.
     */
    fun getChatThreadDetails(userId: String): LiveData<Result<ChatThreadDetails>> =
        liveData {
            viewModelScope.launch(Dispatchers.IO) {
                emit(Result.Loading)
                emit(contactRepository.getChatThreadDetails(userId))

            }
        }

    /**
     * A failure is passed to ResultErrorHandler under a fixed tag. On success with a non-empty
     * _id, the thread id is stored, and the image metadata of each member other than the owner is
     * written in turn, so the last such member with metadata wins. Each member's data protection
     * flag is recorded unless that user is already in dlpStatusList.
     */
    fun getChatThreadInfo(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = contactRepository.getChatThreadDetails(userId)
            if (response is Result.Failure) {
                ResultErrorHandler.handleFailure(response, "ChatContactInfoDialogFragment")
            } else if (response is Result.Success) {
                response.data?.let {
                    if (it._id.isNotEmpty()) {
                        chatThreadId = it._id

                        it.members.forEach {
                            if (it.userId  != sharedPreferencesManager.getOwnerId) {
                                it.imageMeta?.let { metaData ->
                                    _imageMeta.value = metaData
                                }
                            }
                                //in default list this user is not available then only add it
                                if(!dlpStatusList.containsKey(it.userId))
                                dlpStatusList[it.userId] = it.isDataProtection
                        }
                    }
                }
            }
        }
    }
}
