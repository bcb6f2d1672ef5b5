package org.galsavik.meet.socket.models

import com.google.gson.annotations.SerializedName

/**
 * Though private, event still counts in equals, hashCode, toString and copy.
 */
data class NotificationAddedEvent (
    @SerializedName("event")
    private var event:String?= null,
    @SerializedName("data")
    var notificationAddedData: NotificationAddedData?=null
) {
    // The event name is write-only from outside; it has no public getter.
    fun setEvent(event: String?) {
        this.event = event
    }
}
