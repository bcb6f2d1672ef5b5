package org.galsavik.meet.contacts.model

import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import com.google.gson.annotations.SerializedName

data class GenericSocketData(
    @field:SerializedName("userId") var userId: String? = null,
    @field:SerializedName("callurl") var callurl: String? = null,
    @field:SerializedName("roomKey") var room: String? = null,
    @field:SerializedName("owner") var owner: String? = null,
    @field:SerializedName("owner_id") var ownerId: String? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("owner_name") var ownerName: String? = null,
    @field:SerializedName("is_disconnect") var isDisconnect: String? = null,
    @field:SerializedName("eventType") var eventType: String? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("phoneNo") var phoneNo: String? = null,
    @field:SerializedName("ownId") var ownId: String? = null,

    @field:SerializedName("is_endall") var isFromEndAll: Boolean = false
) {

    /**
     * Read from eventType on each access, so they follow the fields however they were set (a parser
     * that builds the object empty sets them afterwards), and being body properties they are left
     * out of equals, hashCode, toString and copy.
     */
    val isCallCutNotificationEvent get() = eventType != null
            && eventType.equals("CallCutNotification", true)

    val isAnotherCallNotificationEvent get() = eventType != null
            && eventType.equals("InAnotherCallNotification", true)

    val isCallDropNotificationEvent get() = eventType != null
            && eventType.equals("CallDropToastNotification", true)

    /**
     * Matches "true" in any case; any other value or null counts as not disconnected.
     */
    val isDisconnected get() = isDisconnect != null && isDisconnect.equals("true", true)

    fun isCallDeclined(key: String?) = room.isValidAndNotEmpty() && room == key

    /**
     * Both room and roomKey being null counts as a match.
     */
    fun isValidUserNameAndRoomKey(userName: String?, roomKey: String?) =
        !userName.isNullOrEmpty() && room == roomKey
}
