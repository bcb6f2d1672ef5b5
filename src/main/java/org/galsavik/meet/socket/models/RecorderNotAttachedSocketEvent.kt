package org.galsavik.meet.socket.models

import org.galsavik.meet.conference.events.RecorderEvent
import serialization.JsonKey

/**
 * Wire key "data" is read as a RecorderEvent; both fields may be null.
 */
data class RecorderNotAttachedSocketEvent (
    @JsonKey("event")
    var event:String?=null,
    @JsonKey("data")
    var recorderEventData:RecorderEvent?=null
        )
