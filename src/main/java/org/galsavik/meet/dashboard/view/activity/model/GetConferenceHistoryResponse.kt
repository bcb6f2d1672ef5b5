/*
 * Gson model for one page of call history, with a flag saying whether more entries can be fetched.
 */
package org.galsavik.meet.dashboard.view.activity.model

import androidx.compose.runtime.internal.StabilityInferred
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class GetConferenceHistoryResponse(
    @SerializedName("moreAvailable") var isMoreAvailable: Boolean = false,
    @SerializedName("callHistory") var conferenceHistoryModelList: List<ConferenceHistoryModel>? = null

) {

    /**
     * Prints the flag under its JSON name moreAvailable.
     */
    override fun toString(): String {
        return "GetConferenceHistoryResponse{" +
                "moreAvailable=" + isMoreAvailable +
                ", conferenceHistoryModelList=" + conferenceHistoryModelList +
                '}'
    }

}
