/*
 * Exposes a webinar's poll operations through the PollsRepository contract by passing each call
 * straight to one injected PollsDataSource. Each method is a suspend function in Java form: it
 * takes the caller's Continuation and returns Object, which is either the finished Result or the
 * coroutine suspension marker, and it hands that value back untouched. The repository keeps no
 * state besides the data source. It adds no caching, retry or error mapping, and it needs no
 * particular order of calls.
 */
package org.galsavik.meet.webinar.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.webinar.data.source.PollsDataSource;
import org.galsavik.meet.webinar.data.source.remote.dto.PollAnswersRequestBody;
import org.galsavik.meet.webinar.model.SuccessResponse;
import org.galsavik.meet.webinar.model.polls.Poll;
import org.galsavik.meet.webinar.model.polls.PollStats;
import org.galsavik.meet.webinar.model.polls.Polls;

@StabilityInferred(parameters = 0)
public final class DefaultPollsRepository implements PollsRepository {
    /**
     * Stability value that Jetpack Compose reads together with StabilityInferred; it plays no part
     * in any polls call.
     */
    public static final int $stable = 8;
    @NotNull
    private final PollsDataSource pollsDataSource;

    /**
     * Injection goes through this constructor, and the data source it receives stays fixed for the
     * life of the instance.
     */
    @Inject
    public DefaultPollsRepository(@NotNull PollsDataSource pollsDataSource) {
        this.pollsDataSource = pollsDataSource;
    }

    @Override // org.galsavik.meet.webinar.data.repository.PollsRepository
    public Object getAllPolls(@NotNull String webinarId, @NotNull Continuation<? super Result<Polls>> continuation) {
        return this.pollsDataSource.getAllPolls(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.PollsRepository
    public Object getPollsByIds(@NotNull String webinarId, @NotNull List<String> pollIds, @NotNull Continuation<? super Result<Polls>> continuation) {
        // pollIds is forwarded as the same list reference, with no copy and no check, so an empty
        // list reaches the data source as it is.
        return this.pollsDataSource.getPollsByIds(webinarId, pollIds, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.PollsRepository
    public Object getPollsStats(@NotNull String webinarId, @NotNull Continuation<? super Result<PollStats>> continuation) {
        return this.pollsDataSource.getPollsStats(webinarId, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.PollsRepository
    public Object answerPoll(@NotNull String webinarId, @NotNull String pollId, @NotNull PollAnswersRequestBody pollAnswersRequestBody, @NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        return this.pollsDataSource.answerPoll(webinarId, pollId, pollAnswersRequestBody, continuation);
    }

    @Override // org.galsavik.meet.webinar.data.repository.PollsRepository
    public Object endPoll(@NotNull String webinarId, @NotNull String pollId, @NotNull Continuation<? super Result<Poll>> continuation) {
        // Unlike answerPoll, this call yields the Poll itself rather than a SuccessResponse, so
        // callers get the ended poll's data back.
        return this.pollsDataSource.endPoll(webinarId, pollId, continuation);
    }
}
