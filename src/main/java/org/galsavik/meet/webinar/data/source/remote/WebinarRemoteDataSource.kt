/*
 * Exposes the webinar data operations to the repository layer by passing each one to the matching
 * WebinarApiService call inside getResult, along with the application context. Every method
 * returns a Result of the response model. Most arguments pass through unchanged. Comment, like,
 * question and answer methods first pack their strings into request DTOs. Attendee and guest flows
 * reach separate endpoints through paired methods, and getWebinarStats is the only method that
 * chooses its endpoint from a flag. Beyond the two constructor fields the class keeps no state, so
 * the calls are independent and need no order.
 */
package org.galsavik.meet.webinar.data.source.remote

import android.content.Context
import android.net.NetworkCapabilities

import androidx.annotation.RequiresApi

import org.galsavik.meet.conference.model.Comments
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.conference.model.WebinarComments
import org.galsavik.meet.conference.model.WebinarHasLiked
import org.galsavik.meet.conference.model.WebinarQnA
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.NetworkError
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.schedule.model.UpcomingDao
import org.galsavik.meet.webinar.data.source.WebinarDataSource
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarAnswerLiveRequest
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarCommentRequest
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarComponents
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarJoinGuestRequest
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarLikeRequest
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarQnAAnswerRequest
import org.galsavik.meet.webinar.data.source.remote.dto.WebinarQnARequest
import org.galsavik.meet.webinar.model.AttendeeResponse
import org.galsavik.meet.webinar.model.GuestJoinModel
import org.galsavik.meet.webinar.model.QnAUnAnsweredCount
import org.galsavik.meet.webinar.model.ReactionsModel
import org.galsavik.meet.webinar.model.StreamGuestJoinModel
import org.galsavik.meet.webinar.model.StreamLinkModel
import org.galsavik.meet.webinar.model.SuccessResponse
import org.galsavik.meet.webinar.model.WebinarBroadcasting
import org.galsavik.meet.webinar.model.WebinarFeedback
import org.galsavik.meet.webinar.model.stats.WebinarStats

import retrofit2.HttpException

/**This class is the Implementation for the Remote data source of Webinar repository.
 * It holds the WebinarApiService so that it can make the Api request.
 */
class WebinarRemoteDataSource(
    private val applicationContext: Context,
    internal val apiService: WebinarApiService
) : WebinarDataSource, RemoteDataSource {

    /**
     * Sends a comment as the attendee. The body is built here and not by the caller.
     */
    override suspend fun postAttendeeComment(
        meetingId: String,
        messageType: String,
        content: String
    ): Result<Comments> = getResult(applicationContext) {
        // messageType goes into the request twice: once at the top level and once in its single
        // WebinarComponents entry. For example, messageType "text" and content "Hi" give one
        // component with content "Hi" and type "text" under a request of type "text".
        apiService.postAttendeeComment(
            meetingId, WebinarCommentRequest(
                messageType, listOf(
                    WebinarComponents(
                        content, messageType
                    )
                )
            )
        )
    }

    /**
     * Same as postAttendeeComment but for a guest. Any change to the request shape should be made
     * in both methods.
     */
    override suspend fun postAttendeeCommentGuest(
        meetingId: String,
        messageType: String,
        content: String
    ): Result<Comments> = getResult(applicationContext) {
        // Builds the same one-component body as the attendee path and differs only in the endpoint
        // called.
        apiService.postAttendeeCommentGuest(
            meetingId, WebinarCommentRequest(
                messageType, listOf(
                    WebinarComponents(
                        content, messageType
                    )
                )
            )
        )
    }

    /**
     * Fetches the stream link for a signed-in attendee. getStreamGuestUrl is the guest counterpart
     * and returns the same model type.
     */
    override suspend fun getStreamUrl(meetingId: String): Result<StreamLinkModel> =
        getResult(applicationContext) {
            apiService.getStreamUrl(meetingId)
        }

    override suspend fun getStreamGuestUrl(meetingId: String): Result<StreamLinkModel> =
        getResult(applicationContext) {
            apiService.getStreamGuestUrl(meetingId)
        }

    /**
     * The guest join request comes in already built. It is forwarded as is, with no checks on its
     * fields.
     */
    override suspend fun webinarJoinAsGuest(
        meetingId: String,
        request: WebinarJoinGuestRequest
    ): Result<StreamGuestJoinModel> = getResult(applicationContext) {
        apiService.webinarJoinAsGuest(meetingId, request)
    }

    /**
     * A paged and filtered attendee list. offset and limit are not range-checked here, so the
     * server decides how to handle negative or zero values.
     */
    override suspend fun getAttendeeList(
        meetingId: String,
        offset: Int,
        limit: Int,
        participated: Boolean,
        inWebinar: Boolean,
        firstName: String,
        lastName: String
    ): Result<AttendeeResponse> =
        getResult(applicationContext) {
            // Arguments are forwarded in declaration order. If the service signature is reordered,
            // this call must follow, because the adjacent Int and Boolean pairs would still
            // compile when swapped.
            apiService.getAttendeeList(
                meetingId,
                offset,
                limit,
                participated,
                inWebinar,
                firstName,
                lastName
            )
        }

    /**
     * Guest version of getAttendeeList. It takes the same filters and returns the same
     * AttendeeResponse.
     */
    override suspend fun getGuestAttendeeList(
        meetingId: String,
        offset: Int,
        limit: Int,
        participated: Boolean,
        inWebinar: Boolean,
        firstName: String,
        lastName: String
    ): Result<AttendeeResponse> =
        getResult(applicationContext) {
            apiService.getGuestAttendeeList(
                meetingId,
                offset,
                limit,
                participated,
                inWebinar,
                firstName,
                lastName
            )
        }


    /**
     * Guest question list. The attendee and panelist versions below take the same search, offset
     * and limit, in that order.
     */
    override suspend fun guestQnA(
        meetingId: String,
        search: String,
        offset: Int,
        limit: Int
    ): Result<WebinarQnA> =
        getResult(applicationContext) {
            apiService.getGuestQnA(meetingId, search, offset, limit)
        }

    override suspend fun webinarIsBroadcasting(meetingId: String): Result<WebinarBroadcasting> =
        getResult(applicationContext) {
            apiService.webinarIsBroadcasting(meetingId)
        }

    /**
     * type is the only field in the like body, sent as WebinarLikeRequest(type).
     */
    override suspend fun likeWebinar(meetingId: String, type: String): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.likeWebinar(meetingId, WebinarLikeRequest(type))
        }

    /**
     * hasLikedWebinar calls the service method named attendeeHasLiked. The names differ, but this
     * is the attendee counterpart of guestHasLiked.
     */
    override suspend fun hasLikedWebinar(meetingId: String): Result<WebinarHasLiked> =
        getResult(applicationContext) {
            apiService.attendeeHasLiked(meetingId)
        }

    override suspend fun hasLikedWebinarGuest(meetingId: String): Result<WebinarHasLiked> =
        getResult(applicationContext) {
            apiService.guestHasLiked(meetingId)
        }

    /**
     * Guest like. The body is built the same way as in likeWebinar.
     */
    override suspend fun likeWebinarGuest(
        meetingId: String,
        type: String
    ): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.likeWebinarGuest(meetingId, WebinarLikeRequest(type))
        }


    /**
     * Leaving sends only the meeting id. The attendee and guest variants differ only by endpoint.
     */
    override suspend fun leaveWebinarAttendee(meetingId: String): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.leaveWebinarAttendee(meetingId)
        }

    override suspend fun leaveWebinarGuest(meetingId: String): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.leaveWebinarGuest(meetingId)
        }

    /**
     * Unliking takes no type, unlike liking, so it is not tied to the kind of reaction sent
     * earlier.
     */
    override suspend fun unLikeWebinar(meetingId: String): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.unlikeWebinar(meetingId)
        }

    override suspend fun unLikeWebinarGuest(meetingId: String): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.unlikeWebinarGuest(meetingId)
        }

    /**
     * Panelist question list, served by the service's getQuestionWebinar endpoint.
     */
    override suspend fun panelistQnA(
        meetingId: String,
        search: String,
        offset: Int,
        limit: Int
    ): Result<WebinarQnA> =
        getResult(applicationContext) {
            apiService.getQuestionWebinar(meetingId, search, offset, limit)
        }

    override suspend fun attendeeQnA(
        meetingId: String,
        search: String,
        offset: Int,
        limit: Int
    ): Result<WebinarQnA> =
        getResult(applicationContext) {
            apiService.getAttendeeQnA(meetingId, search, offset, limit)
        }

    /**
     * target is passed with the question title in WebinarQnARequest. Its meaning is left to the
     * server.
     */
    override suspend fun postAttendeeQnA(
        meetingId: String,
        title: String,
        target: String
    ): Result<Questions> =
        getResult(applicationContext) {
            apiService.postAttendeeQnA(meetingId, WebinarQnARequest(title, target))
        }

    override suspend fun postGuestQnA(
        meetingId: String,
        title: String,
        target: String
    ): Result<Questions> =
        getResult(applicationContext) {
            apiService.postGuestQnA(meetingId, WebinarQnARequest(title, target))
        }

    /**
     * Unlike the QnA methods, this takes limit before offset, and that order is kept when
     * forwarding. Callers passing positional Ints must match it.
     */
    override suspend fun attendeeWebinarComments(
        meetingId: String,
        limit: Int,
        offset: Int,
        from: String
    ): Result<WebinarComments> =
        getResult(applicationContext) {
            apiService.attendeeWebinarComments(meetingId, limit, offset, from)
        }

    /**
     * Guest comment history, with the same limit, offset and from order as the attendee version.
     */
    override suspend fun attendeeWebinarCommentsGuest(
        meetingId: String,
        limit: Int,
        offset: Int,
        from: String
    ): Result<WebinarComments> =
        getResult(applicationContext) {
            apiService.attendeeWebinarCommentsGuest(meetingId, limit, offset, from)
        }

    /**
     * Returns only the unanswered-question count, not the questions.
     */
    override suspend fun qNAUnansweredCount(meetingId: String): Result<QnAUnAnsweredCount> =
        getResult(applicationContext) {
            apiService.getQNAUnansweredCount(meetingId)
        }

    /**
     * The feedback model is sent as the body without changes. The attendee version below does the
     * same through its own endpoint.
     */
    override suspend fun postWebinarGuestFeedback(
        meetingId: String,
        feedback: WebinarFeedback
    ): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.postWebinarGuestFeedback(meetingId, feedback)
        }

    override suspend fun postWebinarAttendeeFeedback(
        meetingId: String,
        feedback: WebinarFeedback
    ): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.postWebinarAttendeeFeedback(meetingId, feedback)
        }

    /**
     * Result wraps a plain list of reactions, not a paged response object.
     */
    override suspend fun attendeeLikeDetails(meetingId: String): Result<List<ReactionsModel>> =
        getResult(applicationContext) {
            apiService.attendeeLikeDetails(meetingId)
        }

    override suspend fun getJoinDetails(meetingId: String): Result<GuestJoinModel> =
        getResult(applicationContext) {
            apiService.getJoinDetails(meetingId)
        }

    /**
     * Both branches are inside the same getResult block, so guest and attendee stats get the same
     * result handling.
     */
    override suspend fun getWebinarStats(
        meetingId: String,
        isGuest: Boolean
    ): Result<WebinarStats> =
        getResult(applicationContext) {
            // For example, isGuest = true calls getWebinarStatsGuest, and false calls
            // getWebinarStats. No other branch exists.
            if (isGuest) {
                apiService.getWebinarStatsGuest(meetingId)
            } else {
                apiService.getWebinarStats(meetingId)
            }
        }

    /**
     * Rejects a question by id with no body. The result carries only a SuccessResponse.
     */
    override suspend fun rejectQuestion(
        meetingId: String,
        questionId: String
    ): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.rejectQuestion(meetingId, questionId)
        }

    /**
     * answerLive is sent with the answer text, and the updated Questions model comes back.
     */
    override suspend fun answerWebinarQuestion(
        meetingId: String,
        questionId: String,
        answer: String,
        answerLive: Boolean
    ): Result<Questions> =
        getResult(applicationContext) {
            apiService.answerWebinarQuestion(
                meetingId,
                questionId,
                WebinarQnAAnswerRequest(answer, answerLive)
            )
        }

    /**
     * Starts a live answer for a question, passing target in WebinarAnswerLiveRequest.
     */
    override suspend fun answerLiveWebinarQuestion(
        meetingId: String,
        questionId: String,
        target: String
    ): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.answerLiveWebinarQuestion(
                meetingId,
                questionId,
                WebinarAnswerLiveRequest(target)
            )
        }

    /**
     * Pairs with answerLiveWebinarQuestion to end a live answer. It takes only the meeting and
     * question ids.
     */
    override suspend fun answerLiveWebinarQuestionDone(
        meetingId: String,
        questionId: String
    ): Result<SuccessResponse> =
        getResult(applicationContext) {
            apiService.answerLiveWebinarQuestionDone(
                meetingId,
                questionId
            )
        }

    /**
     * from and to are forwarded as strings. Their format is not checked here.
     */
    override suspend fun getUpcomingWebinar(
        meetingId: String,
        type: String,
        from: String,
        to: String
    ): Result<UpcomingDao> =
        getResult(applicationContext) {
            apiService.getUpcomingWebinar(meetingId, type, from, to)
        }

    /**
     * Same result type as getUpcomingWebinar. The past flag goes between type and from in both
     * this method and the service call.
     */
    override suspend fun getPastWebinar(
        meetingId: String,
        type: String,
        past: Boolean,
        from: String,
        to: String
    ): Result<UpcomingDao> =
        getResult(applicationContext) {
            apiService.getPastWebinar(meetingId, type, past, from, to)
        }
}
