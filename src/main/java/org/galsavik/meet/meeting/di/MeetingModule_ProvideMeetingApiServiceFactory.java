/*
 * Turns a Retrofit provider into a MeetingApiService provider. get() obtains a Retrofit and hands
 * it to MeetingModule's static provides method, and checkNotNullFromProvides throws if that method
 * returns null.
 */
package org.galsavik.meet.meeting.di;

import javax.inject.Provider;

import org.galsavik.meet.conference.di.MeetingModule;
import org.galsavik.meet.meeting.data.source.remote.MeetingApiService;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Generated-style factory for MeetingModule.provideMeetingApiService (a static provides method of
 * the one MeetingModule, so no module instance is held).
 */
public final class MeetingModule_ProvideMeetingApiServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public MeetingModule_ProvideMeetingApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MeetingModule_ProvideMeetingApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new MeetingModule_ProvideMeetingApiServiceFactory(retrofitProvider);
    }

    public static MeetingApiService provideMeetingApiService(Retrofit retrofit) {
        // Static, so a caller already holding a Retrofit can take the same path, null check
        // included, without a factory instance.
        return Preconditions.checkNotNullFromProvides(MeetingModule.provideMeetingApiService(retrofit));
    }

    @Override
    public MeetingApiService get() {
        return provideMeetingApiService(this.retrofitProvider.get());
    }
}
