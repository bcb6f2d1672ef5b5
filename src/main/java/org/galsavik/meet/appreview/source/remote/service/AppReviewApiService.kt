/*
 * Retrofit declarations for the two app-review GET endpoints.
 */
package org.galsavik.meet.appreview.source.remote.service

import retrofit2.http.GET
import retrofit2.http.Query

import org.galsavik.meet.rating.FeedbackRatingReviewInfo
import org.galsavik.meet.rating.ReviewInformation

interface AppReviewApiService {
    /**
     * The leading slash makes this path resolve from the host root, ignoring any path in the base
     * URL; the path below resolves relative to the base URL.
     */
    @GET("/api/appreview")
    suspend fun fetchReviewInformation(
        @Query("callsOrMeetings") callCount: Int = 10,
        @Query("meetings") consecutiveRatingCount: Int = 5,
        @Query("days") days: Int = 15,
    ): ReviewInformation

    @GET("api/appreview/v1")
    suspend fun getFeedbackReviewInformation(
    ): FeedbackRatingReviewInfo
}
