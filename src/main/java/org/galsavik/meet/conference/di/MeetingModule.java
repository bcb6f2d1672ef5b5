/*
 * Builds the Retrofit-backed services and remote data sources for leave-all, lock-room and
 * share-link, plus the meeting service, data source and repository. Each API is created from a
 * Retrofit instance qualified @Default. Each data source wraps its API with a Context, and the
 * repository wraps the meeting data source, so a graph resolves Retrofit first, then the API, then
 * the data source, then the repository. The instance methods need a MeetingModule object held by
 * their factories; the static meeting methods do not. The class keeps no state of its own.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.data.remote.LeaveAllApiService;
import org.galsavik.meet.conference.data.remote.LeaveAllRemoteSource;
import org.galsavik.meet.conference.data.remote.LockRoomApiService;
import org.galsavik.meet.conference.data.remote.LockRoomRemoteSource;
import org.galsavik.meet.conference.data.remote.ShareLinkApiService;
import org.galsavik.meet.conference.data.remote.ShareLinkRemoteSource;
import org.galsavik.meet.conference.data.repository.LeaveAllDataSource;
import org.galsavik.meet.conference.data.repository.LockRoomDataSource;
import org.galsavik.meet.conference.data.repository.ShareLinkDataSource;
import org.galsavik.meet.meeting.data.repository.DefaultMeetingRepository;
import org.galsavik.meet.meeting.data.repository.MeetingRepository;
import org.galsavik.meet.meeting.data.source.MeetingDataSource;
import org.galsavik.meet.meeting.data.source.remote.MeetingApiService;
import org.galsavik.meet.meeting.data.source.remote.MeetingRemoteDataSource;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class MeetingModule {
    public static final int $stable = 0;

    @NotNull
    public final LeaveAllApiService provideLeaveAllApi(@Default @NotNull Retrofit retrofit) {
        // The service comes from ResultErrorHandler.create, given the Retrofit instance and the
        // service class. The result is cast to LeaveAllApiService, so any other type fails here
        // with a ClassCastException.
        return (LeaveAllApiService) ResultErrorHandler.create(retrofit, "retrofit", LeaveAllApiService.class, "create(...)");
    }

    @NotNull
    public final LeaveAllDataSource provideLeaveAllDataSource(
            @NotNull Context applicationContext,
            @NotNull SharedPreferencesManager preferences,
            @NotNull LeaveAllApiService api) {
        // Each string passed to Intrinsics.checkNotNullParameter is the name of the argument beside
        // it; rename both together.
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(api, "api");
        // Only the leave-all source also takes the preferences manager; the lock-room and
        // share-link sources get just the context and the API.
        return new LeaveAllRemoteSource(applicationContext, preferences, api);
    }

    @NotNull
    public final LockRoomApiService provideLockRoomApi(@Default @NotNull Retrofit retrofit) {
        return (LockRoomApiService) ResultErrorHandler.create(retrofit, "retrofit", LockRoomApiService.class, "create(...)");
    }

    @NotNull
    public final LockRoomDataSource provideLockRoomRemoteSource(
            @NotNull Context applicationContext,
            @NotNull LockRoomApiService api) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(api, "api");
        // A null context or api stops at the checks above with an exception naming the argument,
        // before the source is built.
        return new LockRoomRemoteSource(applicationContext, api);
    }

    @NotNull
    public final ShareLinkApiService provideShareLinkApi(@Default @NotNull Retrofit retrofit) {
        return (ShareLinkApiService) ResultErrorHandler.create(retrofit, "retrofit", ShareLinkApiService.class, "create(...)");
    }

    @NotNull
    public final ShareLinkDataSource provideShareLinkRemoteSource(
            @NotNull Context applicationContext,
            @NotNull ShareLinkApiService api) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(api, "api");
        return new ShareLinkRemoteSource(applicationContext, api);
    }

    /**
     * The meeting api, data source and repository (the factories in meeting.di call these). They
     * are static, so their factories need no module instance.
     */
    @NotNull
    public static MeetingApiService provideMeetingApiService(@Default @NotNull Retrofit retrofit) {
        // Unlike the three APIs above, this one calls retrofit.create directly, without
        // ResultErrorHandler and without the null-argument checks.
        return retrofit.create(MeetingApiService.class);
    }

    @NotNull
    public static MeetingDataSource provideMeetingRemoteDataSource(@NotNull Context context, @NotNull MeetingApiService meetingApiService) {
        return new MeetingRemoteDataSource(context, meetingApiService);
    }

    @NotNull
    public static MeetingRepository provideMeetingRepository(@NotNull MeetingDataSource meetingDataSource) {
        // The repository wraps whatever MeetingDataSource it is given, which this module supplies
        // through provideMeetingRemoteDataSource.
        return new DefaultMeetingRepository(meetingDataSource);
    }
}
