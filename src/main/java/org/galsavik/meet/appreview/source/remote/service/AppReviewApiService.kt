package org.galsavik.meet.appreview.source.remote.service

import ch.f_2
import ch.t_2

import org.galsavik.meet.rating.FeedbackRatingReviewInfo
import org.galsavik.meet.rating.ReviewInformation

interface AppReviewApiService {
    /**
     * These defaults match AppReviewDataSource's, but the remote caller always passes all three
     * values.
     */
    @f_2("/api/appreview")
    suspend fun fetchReviewInformation(
        @t_2("callsOrMeetings") callCount: Int = 10,
        @t_2("meetings") consecutiveRatingCount: Int = 5,
        @t_2("days") days: Int = 15,
    ): ReviewInformation

    @f_2("api/appreview/v1")
    suspend fun getFeedbackReviewInformation(
    ): FeedbackRatingReviewInfo
}
