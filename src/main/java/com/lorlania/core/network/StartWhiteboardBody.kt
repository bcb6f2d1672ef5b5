/*
 * Request body holding a participant URI and history ID, serialized by Gson.
 */
package com.lorlania.core.network

import com.google.gson.annotations.SerializedName

data class StartWhiteboardBody (

    @SerializedName("participantUri")
    val participantUri : String,

    @SerializedName("historyId")
    val historyId : String
)
