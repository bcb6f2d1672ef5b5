/*
 * Exposes a one-shot invite request to the UI as LiveData, emitting Loading first and then
 * whatever the repository returns. The request type defaults to the mutable selectedText, so a
 * screen that updates it before calling changes what is sent.
 */
package org.galsavik.meet.vcroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import okhttp3.ResponseBody
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.vcroom.data.repository.VcRoomRepository

class VcRoomViewModel @Inject constructor(private val repository: VcRoomRepository) : ViewModel() {
    var selectedText: String = "SIP"
    var selectedPosition: Int = 0
    /**
     * The type default is evaluated at each call, so with no argument and selectedText untouched
     * the request carries "SIP".
     */
    fun inviteVc(
        vcIds: List<String>? = null,
        roomID: String? = null,
        historyId: String? = null,
        type: String? = selectedText,
        confAddress: String? = null,
        ipAddress: String? = null
    ): LiveData<Result<ResponseBody>> {
        return liveData {
            emit(Result.Loading)
            val response: Result<ResponseBody> =
                repository.inviteVc(vcIds, roomID, historyId, type, confAddress, ipAddress)
            emit(response)
        }
    }
}
