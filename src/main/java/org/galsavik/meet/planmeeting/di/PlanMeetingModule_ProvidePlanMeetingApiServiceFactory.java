package org.galsavik.meet.planmeeting.di;

import javax.inject.Provider;

import org.galsavik.meet.planmeeting.data.source.remote.PlanMeetingApiService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Each get() fetches Retrofit from its provider and calls create again. Nothing is cached in this
 * factory.
 */
public final class PlanMeetingModule_ProvidePlanMeetingApiServiceFactory implements Provider<PlanMeetingApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public PlanMeetingModule_ProvidePlanMeetingApiServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static PlanMeetingModule_ProvidePlanMeetingApiServiceFactory create(Provider<Retrofit> provider) {
        return new PlanMeetingModule_ProvidePlanMeetingApiServiceFactory(provider);
    }

    public static PlanMeetingApiService providePlanMeetingApiService(Retrofit retrofit) {
        // Throws if the module returns null, so null never enters the graph.
        return Preconditions.checkNotNullFromProvides(PlanMeetingModule.INSTANCE.providePlanMeetingApiService(retrofit));
    }

    @Override
    public PlanMeetingApiService get() {
        return providePlanMeetingApiService(this.retrofitProvider.get());
    }
}
