/*
 * Supplies the polls stack for dependency injection as a chain: a Retrofit qualified as @Default
 * builds the PollsApiService, that service plus a Context builds the remote PollsDataSource, and
 * that data source backs a DefaultPollsRepository. Each method only constructs its object; the
 * matching factory classes call them, so each link must be resolvable before the next.
 */
package org.galsavik.meet.webinar.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;


import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.webinar.data.repository.DefaultPollsRepository;
import org.galsavik.meet.webinar.data.repository.PollsRepository;
import org.galsavik.meet.webinar.data.source.PollsDataSource;
import org.galsavik.meet.webinar.data.source.remote.PollsApiService;
import org.galsavik.meet.webinar.data.source.remote.PollsRemoteDataSource;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class PollsModule {
    public static final int $stable = 0;

    @NotNull
    public final PollsApiService providePollsApiService(@Default @NotNull Retrofit retrofit) {
        // Retrofit.create returns a dynamic proxy that turns the interface's annotated methods
        // into HTTP calls using this Retrofit's base URL and converters.
        return retrofit.create(PollsApiService.class);
    }

    @NotNull
    public final PollsDataSource providePollsRemoteDataSource(@NotNull Context context, @NotNull PollsApiService api) {
        return new PollsRemoteDataSource(context, api);
    }

    @NotNull
    public final PollsRepository providePollsRepository(@NotNull PollsDataSource pollsDataSource) {
        return new DefaultPollsRepository(pollsDataSource);
    }
}
