/*
 * Combines a context provider and an api service provider into a MeetingDataSource provider. get()
 * resolves both dependencies, then calls MeetingModule.provideMeetingRemoteDataSource through the
 * static helper, which rejects a null result.
 */
package org.galsavik.meet.meeting.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.conference.di.MeetingModule;
import org.galsavik.meet.meeting.data.source.MeetingDataSource;
import org.galsavik.meet.meeting.data.source.remote.MeetingApiService;

import dagger.internal.Preconditions;

/**
 * Generated-style factory for MeetingModule.provideMeetingRemoteDataSource. Each get() builds a
 * new data source over a freshly obtained api service.
 */
public final class MeetingModule_ProvideMeetingRemoteDataSourceFactory implements Provider {
    /**
     * Queried once per get(), and no value is held between calls.
     */
    private final Provider<Context> contextProvider;

    private final Provider<MeetingApiService> meetingApiServiceProvider;

    public MeetingModule_ProvideMeetingRemoteDataSourceFactory(Provider<Context> contextProvider,
            Provider<MeetingApiService> meetingApiServiceProvider) {
        this.contextProvider = contextProvider;
        this.meetingApiServiceProvider = meetingApiServiceProvider;
    }

    public static MeetingModule_ProvideMeetingRemoteDataSourceFactory create(Provider<Context> contextProvider,
            Provider<MeetingApiService> meetingApiServiceProvider) {
        return new MeetingModule_ProvideMeetingRemoteDataSourceFactory(contextProvider, meetingApiServiceProvider);
    }

    /**
     * Usable without a factory when both arguments are already at hand, and the same null check
     * applies.
     */
    public static MeetingDataSource provideMeetingRemoteDataSource(Context context, MeetingApiService meetingApiService) {
        return Preconditions.checkNotNullFromProvides(MeetingModule.provideMeetingRemoteDataSource(context, meetingApiService));
    }

    @Override
    public MeetingDataSource get() {
        // Arguments are evaluated left to right, so the context provider is asked before the api
        // service provider on every call.
        return provideMeetingRemoteDataSource(this.contextProvider.get(), this.meetingApiServiceProvider.get());
    }
}
