/*
 * Gives screens one handle on the JMClient from CoreApplication's main module: init starts it,
 * joinMeeting requests a join, and observeJmClientEvent and setParams pass straight through to it.
 * The join result comes back in a callback, is turned into a RoomDetailsWithPinState and posted to
 * roomDetailsFromPin, which the joinMeeting property exposes as the same LiveData.
 */
package org.galsavik.meet.meeting.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlania.core.CoreApplication
import com.lorlania.core.main.JMClient
import com.lorlania.core.main.models.JMJoinMeetingConfig
import com.lorlania.core.main.models.JMJoinMeetingData
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.network.sharedpreferences.data.DefaultSharedPreferencesManager
import javax.inject.Inject

class CoreSdkViewModel @Inject constructor(val pre: DefaultSharedPreferencesManager) : ViewModel() {

    val jmClient: JMClient = (CoreApplication.coreMainModule).jmClient

    fun init(){
        // When isCoreSdk() returns false, nothing is launched and the client is not initialised.
        if (pre.isCoreSdk()){
            viewModelScope.launch {
                jmClient.init()
            }
        }
    }

    val roomDetailsFromPin = MutableLiveData<RoomDetailsWithPinState>()

    val joinMeeting: MutableLiveData<RoomDetailsWithPinState>
        get() = roomDetailsFromPin

    fun joinMeeting(data: JMJoinMeetingData?, jmJoinMeetingConfig: JMJoinMeetingConfig) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null data skips the join, so nothing is posted.
            data?.let {
                jmClient.joinMeeting(it,jmJoinMeetingConfig) { roomDetail ->
                    roomDetail?.let {
                        // isSuccess is compared to true, so false and null both post Error, while
                        // a null roomDetail posts nothing.
                        if (it.isSuccess == true) {
                            roomDetailsFromPin.postValue(RoomDetailsWithPinState.Success(it))
                        } else {
                            roomDetailsFromPin.postValue(RoomDetailsWithPinState.Error("error"))
                        }

                    }
                }
            }
        }
    }
    fun observeJmClientEvent() = jmClient.observeJmClientEvent()
    fun setParams(params:String) = jmClient.setParameters(params)

}
