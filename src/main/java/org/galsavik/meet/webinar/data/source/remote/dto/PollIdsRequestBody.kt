/*
 * Gson-mapped holder for a list of poll ids, keyed pollIds.
 */
package org.galsavik.meet.webinar.data.source.remote.dto

import com.google.gson.annotations.SerializedName

data class PollIdsRequestBody(
    @SerializedName("pollIds")
    val pollIds: List<String>
)
