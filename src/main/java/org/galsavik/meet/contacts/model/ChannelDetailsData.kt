/*
 * Holds one app-wide observable payload pairing a channel status with a group list.
 */
package org.galsavik.meet.contacts.model

import androidx.lifecycle.MutableLiveData

object ChannelDetailsData {

    val channelPayloadLiveData = MutableLiveData<ChannelPayload?>()

    var channelPayload: ChannelPayload?
        get() = channelPayloadLiveData.value
        set(payload) {
            // Posted values apply later on the main thread, so an immediate read may still return
            // the old payload.
            channelPayloadLiveData.postValue(payload)
        }

    data class ChannelPayload(
        val status: ChannelStatus,
        val groupListModel: GroupListModel,
    )
}
