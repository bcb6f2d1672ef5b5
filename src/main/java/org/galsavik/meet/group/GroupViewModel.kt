/*
 * Holds group screen state as a StateFlow of GroupListModelData, covering the group, its members,
 * loading flags, error and DLP status map, plus a separate flag for whether a meeting is active.
 * Create, update, delete, detail and leave requests are each exposed as their own LiveData, which
 * emits Loading and then the repository's result. getGroupInfo instead writes the fetched group
 * into the shared state. setGroupModel can seed that state first, and updateGroupData removes
 * members from it by user ID.
 */
package org.galsavik.meet.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.galsavik.meet.common.extensions.ResultErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.GroupListModelData
import org.galsavik.meet.group.data.repository.GroupRepository
import org.galsavik.meet.group.data.source.remote.entity.BaseGroupResponse
import org.galsavik.meet.network.data.Result

class GroupViewModel @Inject constructor(private val repository: GroupRepository):ViewModel(){

    /**
     * Private mutable source; observers read only the read-only groupListData view of it.
     */
    private val _groupListData = MutableStateFlow(GroupListModelData())
    val groupListData = _groupListData.asStateFlow()

    var isUpdated = false

    private val _isMeetingActive = MutableStateFlow(false)
    val isMeetingActive = _isMeetingActive.asStateFlow()
    fun setIsMeetingActive(isActive: Boolean) {
        _isMeetingActive.value = isActive
    }

    fun createGroup(title: String, members: List<String>, avatar: String):
            LiveData<Result<BaseGroupResponse>> = liveData {
        // The liveData block runs once it gains an active observer, so observers see Loading
        // before the suspending repository call returns its result.
        emit(org.galsavik.meet.network.data.Result.Loading)
        emit(repository.createGroup(title,members,avatar))
    }
    fun updateGroup(groupId: String, title:String,desc: String, members: List<String>, avatar: String):
            LiveData<Result<BaseGroupResponse>> = liveData {
        emit(org.galsavik.meet.network.data.Result.Loading)
        emit(repository.updateGroup(groupId, title,desc, members, avatar))
    }
    fun deleteGroup(groupId: String):LiveData<Result<BaseGroupResponse>> = liveData {
        emit(org.galsavik.meet.network.data.Result.Loading)
        emit(repository.deleteGroup(groupId))
    }
    fun getGroupDetails(groupId: String): LiveData<Result<GroupListModel>> = liveData {
        emit(org.galsavik.meet.network.data.Result.Loading)
        emit(repository.getGroupDetails(groupId))
    }
    fun leaveGroup(groupId: String):LiveData<Result<BaseGroupResponse>> = liveData {
        emit(org.galsavik.meet.network.data.Result.Loading)
        emit(repository.leaveGroup(groupId))
    }

    /**
     * Only loadingChat changes; items, loading and error keep their current values.
     */
    fun showChatLoader(){
        _groupListData.update {
            it.copy(loadingChat = true)
        }
    }

    fun hideChatLoader(){
        _groupListData.update {
            it.copy(loadingChat = false)
        }
    }

    /**
     * Removes every member whose userId matches, so members [A, B, A] with userID A leave [B]. A
     * fresh list and copied state make the StateFlow emit a changed value.
     */
    fun updateGroupData(userID: String) {
        val value = groupListData.value
        val data = value.items.copy(
            members = value.items.members.filter {
                it.userId != userID
            }.toMutableList()
        )
        _groupListData.value = value.copy(items = data)
    }

    fun setGroupModel(groupListModel: GroupListModel, statusList: HashMap<String, Boolean>?) {
        _groupListData.update {
            // A null statusList keeps the existing DLP status map. Loading is set to true and the
            // note cleared, so the next getGroupInfo success turns loading back off.
            groupListData.value.copy(loading = true, items = groupListModel, error = null, dlpStatusList = statusList ?: groupListData.value.dlpStatusList)
        }
    }

    fun getGroupInfo(groupId: String) {
        // The repository call runs on the IO dispatcher; StateFlow updates may be made from that
        // thread.
        viewModelScope.launch((Dispatchers.IO)) {
            when(val response = repository.getGroupDetails(groupId)) {
                is Result.Loading -> {
                    // Reached only if the repository itself returns Loading; it clears any earlier
                    // error.
                    _groupListData.update { groupListData.value.copy(loading = true, error = null) }
                }
                is Result.Success -> {
                    // A Success with null data leaves the state untouched, so a loading flag set
                    // by setGroupModel stays true.
                    response.data?.let { data ->
                        _groupListData.update {
                            // Clears the loading flag now that the data has arrived.
                            groupListData.value.copy(loading = false, items = data, error = null)
                        }
                    }
                }
                is Result.Failure -> {
                    // Failures go to the shared error handler with this tag and do not change
                    // groupListData.
                    ResultErrorHandler.handleError(response, "GroupContactInfoDialogFragment")
                }
            }
        }
    }
}
