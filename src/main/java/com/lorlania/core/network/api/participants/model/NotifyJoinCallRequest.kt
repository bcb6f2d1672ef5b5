/*
 * Gson-mapped data with an optional historyId and phoneNo, both null unless the caller sets them.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class NotifyJoinCallRequest constructor(
    @SerializedName("historyId")
    private val historyId: String? = null,

    @SerializedName("phoneNo")
    private val phoneNo: String? = null
)
