/*
 * Gson fills three lists of poll ids, live, ended and deleted-live, from JSON keys of the same
 * names.
 */
package org.galsavik.meet.webinar.model.polls

import com.google.gson.annotations.SerializedName

data class PollStats(
    @SerializedName("livePollIds")
    val livePollIds: List<String>,
    @SerializedName("endedPollIds")
    val endedPollIds: List<String>,
    @SerializedName("deletedLivePollIds")
    val deletedLivePollIds: List<String>
)
