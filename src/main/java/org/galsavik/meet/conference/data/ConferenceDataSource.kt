/*
 * Declares two suspend calls, each returning a Result: a conference history page selected by
 * offset, limit and type, and an update of the virtual-background feature.
 */
package org.galsavik.meet.conference.data

import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.dashboard.view.activity.model.UpdateFeatureVBReq
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.profile.model.SuccessResponse

/**
 * Conference history and virtual-background feature calls, served by ConferenceRemoteDataSource.
 */
interface ConferenceDataSource {

    suspend fun getConferenceHistory(offset: Int, limit: Int, type: String): Result<GetConferenceHistoryResponse>

    suspend fun updateVbFeature(vbFeatureJSONReq: UpdateFeatureVBReq): Result<SuccessResponse>
}
