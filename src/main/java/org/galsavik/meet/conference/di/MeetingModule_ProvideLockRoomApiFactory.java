/*
 * Produces a LockRoomApiService by feeding the Retrofit from its provider into
 * MeetingModule.provideLockRoomApi on the module stored at construction. Nothing is cached: each
 * get() resolves Retrofit and asks the module again. The static provideLockRoomApi lets a caller
 * that already holds a Retrofit skip the provider.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.LockRoomApiService;

import retrofit2.Retrofit;

public final class MeetingModule_ProvideLockRoomApiFactory implements Provider {
    private final MeetingModule module;

    private final Provider<Retrofit> retrofitProvider;

    public MeetingModule_ProvideLockRoomApiFactory(MeetingModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static MeetingModule_ProvideLockRoomApiFactory create(MeetingModule module,
            Provider<Retrofit> retrofitProvider) {
        return new MeetingModule_ProvideLockRoomApiFactory(module, retrofitProvider);
    }

    /**
     * Every service returned has first been passed to Preconditions.checkNotNullFromProvides; keep
     * that on any new return path.
     */
    public static LockRoomApiService provideLockRoomApi(MeetingModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideLockRoomApi(retrofit));
    }

    @Override
    public LockRoomApiService get() {
        // A null module surfaces only inside provideLockRoomApi, after the Retrofit has already
        // been fetched.
        return provideLockRoomApi(module, retrofitProvider.get());
    }
}
