/*
 * Declares the poll operations available for one webinar: list every poll, fetch chosen polls by
 * id, read stats, answer a poll and end one. Each method is a suspend function in Java form that
 * takes a Continuation and returns Object, and every outcome arrives wrapped in Result. Every call
 * is keyed by webinarId.
 */
package org.galsavik.meet.webinar.data.repository;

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

public interface PollsRepository {
    Object answerPoll(@NotNull String webinarId, @NotNull String pollId, @NotNull PollAnswersRequestBody pollAnswersRequestBody, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    Object endPoll(@NotNull String webinarId, @NotNull String pollId, @NotNull Continuation<? super Result<Poll>> continuation);

    Object getAllPolls(@NotNull String webinarId, @NotNull Continuation<? super Result<Polls>> continuation);

    /**
     * pollIds selects which polls come back, and the outcome shares the Polls Result type with
     * getAllPolls.
     */
    Object getPollsByIds(@NotNull String webinarId, @NotNull List<String> pollIds, @NotNull Continuation<? super Result<Polls>> continuation);

    Object getPollsStats(@NotNull String webinarId, @NotNull Continuation<? super Result<PollStats>> continuation);
}
