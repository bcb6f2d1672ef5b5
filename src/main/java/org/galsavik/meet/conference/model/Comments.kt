/*
 * Gson model of one message record: its ids, message type, a reference id, the cOn and mOn
 * strings, and a list of Components parts, where the list and each element in it may be null.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

class Comments(
    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("messageType")
    var messageType: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("refId")
    var refId: String? = null,

    @SerializedName("cOn")
    var cOn: String? = null,

    @SerializedName("mOn")
    var mOn: String? = null,

    @SerializedName("components")
    var components: List<Components?>? = null
)
