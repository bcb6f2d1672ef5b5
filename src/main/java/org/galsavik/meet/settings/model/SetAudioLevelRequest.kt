package org.galsavik.meet.settings.model

import com.google.gson.annotations.SerializedName

/**
 * Only lorlaniaId may be null. The other four fields have no defaults and must be passed when the
 * request is built.
 */
data class SetAudioLevelRequest (
    @SerializedName("lorlaniaId")
    var lorlaniaId : String?,

    @SerializedName("roomID")
    var roomID : String,

    @SerializedName("roomPin")
    var roomPin : String,

    @SerializedName("audioLevel")
    var audioLevel : Int,

    @SerializedName("participantId")
    var participantId : String
)
