package com.lorlania.core.network

import sa.b

/**
 * Both fields are non-nullable, so every request must carry both ids.
 */
data class StartWhiteboardBody (

    @b("participantUri")
    val participantUri : String,

    @b("historyId")
    val historyId : String
)
