/*
 * Runs three room actions for a meeting screen: locking or unlocking the room, fetching a share
 * link, and leaving for everyone. Each call starts a coroutine on Dispatchers.Default in
 * viewModelScope, builds a payload from lorlaniaId, roomId and the history id read from
 * SharedPreferencesManager, then publishes the outcome with postValue. The caller must set
 * lorlaniaId and roomId before calling, because they are read at call time and sent as they are,
 * null included.
 */
package org.galsavik.meet.conference.view.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.conference.data.remote.entity.LeaveAllRequestBody
import org.galsavik.meet.conference.data.repository.LeaveAllDataSource
import org.galsavik.meet.conference.data.repository.LockRoomDataSource
import org.galsavik.meet.conference.data.repository.ShareLinkDataSource
import org.galsavik.meet.conference.model.LeaveAllModel
import org.galsavik.meet.conference.model.LockRoomPayloadModel
import org.galsavik.meet.conference.model.LockRoomStatus
import org.galsavik.meet.conference.model.LockUnLockRoomModel
import org.galsavik.meet.conference.model.ShareLinkModel
import org.galsavik.meet.conference.model.ShareLinkPayLoadModel
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import javax.inject.Inject

class MeetingViewModel @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val leaveAllDataSource: LeaveAllDataSource,
    private val lockRoomDataSource: LockRoomDataSource,
    private val shareLinkDataSource: ShareLinkDataSource,
) : ViewModel() {

    /**
     * Read fresh by every request, so a change here affects only calls made afterwards.
     */
    var lorlaniaId : String?=null
    var roomId : String?=null
    var shareLinkLiveData = MutableLiveData<ShareLinkModel>()
    var roomLockUnLockLiveData = MutableLiveData<LockUnLockRoomModel>()
    var leaveAllLiveData = MutableLiveData<Result<LeaveAllModel>>()
    private val errorMessageMutableLiveData = MutableLiveData<String>()

    /**
     * A Success with null data posts nothing, and a Failure goes only to the private error
     * LiveData, so roomLockUnLockLiveData changes only on a non-null response.
     */
    fun getRoomLockUnLock(lockRoomStatus: LockRoomStatus, transferCall : Boolean,toRejoin:Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = lockRoomDataSource.getLockRoomData(
                LockRoomPayloadModel(
                    lorlaniaId,
                    sharedPreferencesManager.getGetHistoryId(),roomId,if(toRejoin){
                        true
                    }else{
                        null
                    }
                ),
                lockRoomStatus,
                transferCall
            )
            if (result is Result.Success) {
                result.data?.let {
                    // The requested status overwrites the response's own value, so observers can
                    // tell which action the posted model answers.
                    it.roomLockStatus = lockRoomStatus
                    // postValue is needed because this runs off the main thread, and several posts
                    // made before the main thread runs may deliver only the last one.
                    roomLockUnLockLiveData.postValue(it)
                    Logger.info(
                        "MeetingViewModel",
                        "Meeting View Model roomLock response = ${result.data!!.roomLockStatus}"
                    )
                }
            } else if (result is Result.Failure) {
                val networkError = result.networkError
                errorMessageMutableLiveData.postValue(networkError.errorMessage)
            }
        }
    }

    fun getShareLink() {
        viewModelScope.launch(Dispatchers.Default) {
            val result =
                shareLinkDataSource.getShareLinkData(
                    ShareLinkPayLoadModel(lorlaniaId), )
            // As with the lock call, a successful response with null data is neither posted nor
            // logged.
            if (result is Result.Success) {
                result.data?.let {
                    shareLinkLiveData.postValue(it)
                    Logger.info("MeetingViewModel", "Share link response = ${result.data}")
                }
            } else if (result is Result.Failure) {
                val networkError = result.networkError
                errorMessageMutableLiveData.postValue(networkError.errorMessage)
            }
        }
    }

    /**
     * Unlike the other two calls, this posts the whole Result, so observers handle failures
     * themselves.
     */
    fun leaveAll(roomKey: String?, isAutoDisconnect: Boolean, isHost: Boolean, isBRActive: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {

            val historyIdKey = sharedPreferencesManager.getGetHistoryId()
            val payload = LeaveAllRequestBody(
                historyId = historyIdKey ?: "",
                autoDisconnect = isAutoDisconnect,
                flow =if(isHost) "host" else null,
                meetingId = lorlaniaId,
                roomId = roomId,
                roomKey = roomKey,
                isBREndAll = if(isBRActive) "yes" else null
            )
            // Logs the full payload at debug level, including roomKey.
            Logger.debug("MeetingViewModel", payload.toString())
            leaveAllLiveData.postValue(
                leaveAllDataSource.getLeaveAllData(payload)
            )
        }
    }

    companion object {
        private const val TAG = "MeetingViewModel"
    }
}
