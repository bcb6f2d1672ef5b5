/*
 * Turns a MeetingDataSource provider into a MeetingRepository provider. get() resolves a data
 * source and passes it to MeetingModule.provideMeetingRepository through the static helper.
 */
package org.galsavik.meet.meeting.di;

import javax.inject.Provider;

import org.galsavik.meet.conference.di.MeetingModule;
import org.galsavik.meet.meeting.data.repository.MeetingRepository;
import org.galsavik.meet.meeting.data.source.MeetingDataSource;

import dagger.internal.Preconditions;

/**
 * Generated-style factory for MeetingModule.provideMeetingRepository. Nothing is cached: each
 * get() wraps a freshly obtained data source in a new repository.
 */
public final class MeetingModule_ProvideMeetingRepositoryFactory implements Provider {
    private final Provider<MeetingDataSource> meetingDataSourceProvider;

    public MeetingModule_ProvideMeetingRepositoryFactory(Provider<MeetingDataSource> meetingDataSourceProvider) {
        this.meetingDataSourceProvider = meetingDataSourceProvider;
    }

    public static MeetingModule_ProvideMeetingRepositoryFactory create(Provider<MeetingDataSource> meetingDataSourceProvider) {
        return new MeetingModule_ProvideMeetingRepositoryFactory(meetingDataSourceProvider);
    }

    /**
     * checkNotNullFromProvides throws if the provides method returns null, so callers never
     * receive a null repository from here.
     */
    public static MeetingRepository provideMeetingRepository(MeetingDataSource meetingDataSource) {
        return Preconditions.checkNotNullFromProvides(MeetingModule.provideMeetingRepository(meetingDataSource));
    }

    @Override
    public MeetingRepository get() {
        // The data source provider is consulted on every call. Whether that yields the same
        // instance depends on the binding behind it.
        return provideMeetingRepository(this.meetingDataSourceProvider.get());
    }
}
