/*
 * Implements the conference data source by forwarding each request to the injected API service
 * inside the getResult helper, which receives the context and the suspending service call as a
 * lambda. The history fetch and the VB feature update take the same path and differ only in the
 * service method and response type.
 */
package org.galsavik.meet.conference.data.remote

import android.content.Context

import javax.inject.Inject

import org.galsavik.meet.conference.data.ConferenceDataSource
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.dashboard.view.activity.model.UpdateFeatureVBReq
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.profile.model.SuccessResponse

class ConferenceRemoteDataSource @Inject constructor(
    private val context: Context,
    private val apiService: ConferenceApiService
) : ConferenceDataSource, RemoteDataSource {

    /**
     * Passes offset, limit and type through unchanged with no bounds checks, so callers choose the
     * page window.
     */
    override suspend fun getConferenceHistory(
        offset: Int,
        limit: Int,
        type: String
    ): Result<GetConferenceHistoryResponse> {
        return getResult(context) {
            apiService.getConferenceHistory(offset, limit, type)
        }
    }

    /**
     * The request body is forwarded as given, and the result wraps a SuccessResponse.
     */
    override suspend fun updateVbFeature(vbFeatureJSONReq: UpdateFeatureVBReq): Result<SuccessResponse> {
        return getResult(context) {
            apiService.updateVbFeature(vbFeatureJSONReq)
        }
    }

}
