/*
 * Declares POST calls at fixed root paths that start and stop recording.
 */
package com.lorlania.core.network.api.recording

import retrofit2.http.Body
import retrofit2.http.POST
interface RecordingService {
    @POST("/api/recording/start")
    suspend fun recordingStart(@Body recordingRequest: com.lorlania.core.network.api.recording.model.RecordingRequest?): okhttp3.ResponseBody

    /**
     * Stop sends the same request type as start, and both return the raw body.
     */
    @POST("/api/recording/stop")
    suspend fun recordingStop(@Body recordingRequest: com.lorlania.core.network.api.recording.model.RecordingRequest?): okhttp3.ResponseBody
}
