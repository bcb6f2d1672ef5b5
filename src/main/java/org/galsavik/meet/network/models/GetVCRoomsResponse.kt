/*
 * Holds one page of video conference rooms read from JSON, with a total count and a flag for
 * whether more pages exist.
 */
package org.galsavik.meet.network.models

import com.google.gson.annotations.SerializedName
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel

/**
 * offset and searchQuery have no SerializedName, so Gson matches them by their property names.
 */
data class GetVCRoomsResponse(
    @SerializedName("totalCount") val totalCount: Int = 0,
    @SerializedName("moreAvailable") val isMoreAvailable: Boolean = false,
    @SerializedName("vc") val vcRooms: List<VideoConferenceRoomModel> = emptyList(),
    var offset: Int = 0,
    var searchQuery: String = ""
)
