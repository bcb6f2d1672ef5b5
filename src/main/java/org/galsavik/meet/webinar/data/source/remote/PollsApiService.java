/*
 * Maps each poll operation to a Retrofit HTTP request. meetingId and pollId are substituted into
 * the path templates, bodies are serialized by the Retrofit instance's converter, and each
 * response is decoded into the type named in the Continuation. Unlike WebinarApiService, these
 * paths have no leading slash, so Retrofit resolves them relative to the base URL's path rather
 * than from the host root.
 */
package org.galsavik.meet.webinar.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.webinar.data.source.remote.dto.PollAnswersRequestBody;
import org.galsavik.meet.webinar.data.source.remote.dto.PollIdsRequestBody;
import org.galsavik.meet.webinar.model.SuccessResponse;
import org.galsavik.meet.webinar.model.polls.Poll;
import org.galsavik.meet.webinar.model.polls.PollStats;
import org.galsavik.meet.webinar.model.polls.Polls;

public interface PollsApiService {

   @POST("api/meeting/{meetingId}/webinar/polls/{pollId}/answer")
   Object answerPoll(@Path("meetingId") @NotNull String meetingId,
                     @Path("pollId") @NotNull String pollId,
                     @Body @NotNull PollAnswersRequestBody request,
                     @NotNull Continuation<? super SuccessResponse> continuation);

   /**
    * The filterBy=all query is fixed in the template, so every call sends it and callers cannot
    * change the filter.
    */
   @GET("api/meeting/{meetingId}/webinar/polls?filterBy=all")
   Object getAllPolls(@Path("meetingId") @NotNull String meetingId,
                      @NotNull Continuation<? super Polls> continuation);

   @GET("api/meeting/{meetingId}/webinar/pollStats")
   Object getPollsStats(@Path("meetingId") @NotNull String meetingId,
                        @NotNull Continuation<? super PollStats> continuation);

   /**
    * A POST whose PollIdsRequestBody carries the ids; no poll id appears in the URL.
    */
   @POST("api/meeting/{meetingId}/webinar/polls/byid")
   Object getPollsByIds(@Path("meetingId") @NotNull String meetingId,
                        @Body @NotNull PollIdsRequestBody request,
                        @NotNull Continuation<? super Polls> continuation);

   @POST("api/meeting/{meetingId}/webinar/polls/{pollId}/end")
   Object endPoll(@Path("meetingId") @NotNull String meetingId,
                  @Path("pollId") @NotNull String pollId,
                  @NotNull Continuation<? super Poll> continuation);

}
