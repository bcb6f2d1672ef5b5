/*
 * Socket message whose JSON data key is parsed into a RecorderEvent alongside the event name; both
 * fields are mutable and default to null.
 */
package org.galsavik.meet.socket.models

import org.galsavik.meet.conference.events.RecorderEvent
import com.google.gson.annotations.SerializedName

data class RecorderNotAttachedSocketEvent (
    @SerializedName("event")
    var event:String?=null,
    @SerializedName("data")
    var recorderEventData:RecorderEvent?=null
        )
