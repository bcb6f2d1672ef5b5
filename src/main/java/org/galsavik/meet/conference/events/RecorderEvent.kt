package org.galsavik.meet.conference.events

import sa.b

data class RecorderEvent(
    @field:b("recorderState")
    var recorderState: RecorderState = RecorderState.NOT_ATTACHED,
    @field:b("lorlaniaId")
    var lorlaniaId: String? = "",
    @field:b("historyId")
    var historyId: String? = "",
    @field:b("message")
    var message: String? = ""
)
