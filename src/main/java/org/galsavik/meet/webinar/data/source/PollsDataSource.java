/*
 * Declares the coroutine-style contract for a meeting's poll operations: reading stats, listing
 * all polls or chosen ones, answering a poll and ending it. Each method takes a Kotlin
 * Continuation as its last parameter and returns Object, following the suspend-function calling
 * convention, so a caller awaits the Result-wrapped value instead of reading the return directly.
 */
package org.galsavik.meet.webinar.data.source;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.webinar.data.source.remote.dto.PollAnswersRequestBody;
import org.galsavik.meet.webinar.model.SuccessResponse;
import org.galsavik.meet.webinar.model.polls.Poll;
import org.galsavik.meet.webinar.model.polls.PollStats;
import org.galsavik.meet.webinar.model.polls.Polls;

public interface PollsDataSource {

   Object getPollsStats(@NotNull String meetingId,
                                 @NotNull Continuation<? super Result<PollStats>> continuation);

   Object answerPoll(@NotNull String meetingId,
                               @NotNull String pollId,
                               @NotNull PollAnswersRequestBody request,
                               @NotNull Continuation<? super Result<SuccessResponse>> continuation);

   Object getAllPolls(@NotNull String meetingId,
                           @NotNull Continuation<? super Result<Polls>> continuation);

   /**
    * The ids arrive here as a plain list, whereas PollsApiService.getPollsByIds takes them inside
    * a PollIdsRequestBody.
    */
   Object getPollsByIds(@NotNull String meetingId,
                             @NotNull List<String> pollIds,
                             @NotNull Continuation<? super Result<Polls>> continuation);

   Object endPoll(@NotNull String meetingId,
                       @NotNull String pollId,
                       @NotNull Continuation<? super Result<Poll>> continuation);
}
