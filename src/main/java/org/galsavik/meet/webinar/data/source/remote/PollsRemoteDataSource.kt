/*
 * Implements the polls data source over a remote API. Each of the five operations forwards its
 * arguments to PollsApiService inside a lambda given to getResult together with the injected
 * Context, so callers receive a Result instead of the raw response. Beyond the two injected
 * dependencies, no state is kept between calls.
 */
package org.galsavik.meet.webinar.data.source.remote

import android.content.Context

import javax.inject.Inject

import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.webinar.data.source.PollsDataSource
import org.galsavik.meet.webinar.data.source.remote.dto.PollAnswersRequestBody
import org.galsavik.meet.webinar.data.source.remote.dto.PollIdsRequestBody
import org.galsavik.meet.webinar.model.SuccessResponse
import org.galsavik.meet.webinar.model.polls.Poll
import org.galsavik.meet.webinar.model.polls.PollStats
import org.galsavik.meet.webinar.model.polls.Polls

/**
 * Context is used here only as the argument passed to getResult.
 */
class PollsRemoteDataSource @Inject constructor(
    private val context: Context, private val pollsApiService: PollsApiService
) : PollsDataSource, RemoteDataSource {

    override suspend fun answerPoll(
        meetingId: String, pollId: String, answers: PollAnswersRequestBody
    ): Result<SuccessResponse> = getResult(context) {
        pollsApiService.answerPoll(meetingId, pollId, answers)
    }

    override suspend fun endPoll(meetingId: String, pollId: String): Result<Poll> =
        getResult(context) {
            pollsApiService.endPoll(meetingId, pollId)
        }

    override suspend fun getAllPolls(meetingId: String): Result<Polls> = getResult(context) {
        pollsApiService.getAllPolls(meetingId)
    }

    override suspend fun getPollsByIds(meetingId: String, pollIds: List<String>): Result<Polls> =
        getResult(context) {
            // Only this method reshapes its input, wrapping the id list in a PollIdsRequestBody;
            // the others pass arguments through unchanged.
            pollsApiService.getPollsByIds(meetingId, PollIdsRequestBody(pollIds))
        }

    override suspend fun getPollsStats(meetingId: String): Result<PollStats> = getResult(context) {
        pollsApiService.getPollsStats(meetingId)
    }

}
