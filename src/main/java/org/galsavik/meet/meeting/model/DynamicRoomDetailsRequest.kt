/*
 * Request body holding one nullable usePersonal flag, serialized under that key.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

data class DynamicRoomDetailsRequest (
    @SerializedName("usePersonal")
    private val usePersonal: Boolean?
)
