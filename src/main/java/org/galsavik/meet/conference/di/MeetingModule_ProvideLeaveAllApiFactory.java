/*
 * Hands out a LeaveAllApiService by passing a Retrofit instance from its provider to
 * MeetingModule.provideLeaveAllApi on the stored module. The module and the provider are fixed at
 * construction. Each get() resolves the Retrofit again and asks the module again, with nothing
 * cached.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.LeaveAllApiService;

import retrofit2.Retrofit;

public final class MeetingModule_ProvideLeaveAllApiFactory implements Provider {
    private final MeetingModule module;

    private final Provider<Retrofit> retrofitProvider;

    public MeetingModule_ProvideLeaveAllApiFactory(MeetingModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static MeetingModule_ProvideLeaveAllApiFactory create(MeetingModule module,
            Provider<Retrofit> retrofitProvider) {
        return new MeetingModule_ProvideLeaveAllApiFactory(module, retrofitProvider);
    }

    /**
     * Every service returned has first been passed to Preconditions.checkNotNullFromProvides; keep
     * that on any new return path.
     */
    public static LeaveAllApiService provideLeaveAllApi(MeetingModule instance,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideLeaveAllApi(retrofit));
    }

    @Override
    public LeaveAllApiService get() {
        // The Retrofit is fetched first, so a failure in its provider surfaces before the module
        // is called.
        return provideLeaveAllApi(module, retrofitProvider.get());
    }
}
