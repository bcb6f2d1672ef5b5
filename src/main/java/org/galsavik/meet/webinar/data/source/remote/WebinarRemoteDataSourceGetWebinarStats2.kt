package org.galsavik.meet.webinar.data.source.remote

import org.galsavik.meet.webinar.model.stats.WebinarStats

// Fetches webinar stats, using the guest endpoint when the caller is a guest
internal class WebinarRemoteDataSourceGetWebinarStats2(
    private val isGuest: Boolean, private val source: WebinarRemoteDataSource,
    private val meetingId: String
) : suspend () -> WebinarStats {
    override suspend fun invoke(): WebinarStats {
        // Guests use a separate endpoint. Both branches yield the same WebinarStats type, so
        // callers need not branch.
        return if(isGuest) {
            source.apiService.getWebinarStatsGuest(meetingId)
        } else {
            source.apiService.getWebinarStats(meetingId)
        }
    }
}
