package org.galsavik.meet.planmeeting.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.planmeeting.data.source.PlanMeetingDataSource;
import org.galsavik.meet.planmeeting.data.source.remote.PlanMeetingApiService;

import dagger.internal.Preconditions;

/**
 * Implements the raw Provider type, so get() here overrides Object get() covariantly. Code holding
 * this as a plain Provider sees only Object.
 */
public final class PlanMeetingModule_ProvidePlanMeetingRemoteDataSourceFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<PlanMeetingApiService> apiServiceProvider;

    public PlanMeetingModule_ProvidePlanMeetingRemoteDataSourceFactory(Provider<Context> provider, Provider<PlanMeetingApiService> provider2) {
        this.applicationContextProvider = provider;
        this.apiServiceProvider = provider2;
    }

    public static PlanMeetingModule_ProvidePlanMeetingRemoteDataSourceFactory create(Provider<Context> provider, Provider<PlanMeetingApiService> provider2) {
        return new PlanMeetingModule_ProvidePlanMeetingRemoteDataSourceFactory(provider, provider2);
    }

    public static PlanMeetingDataSource providePlanMeetingRemoteDataSource(Context context, PlanMeetingApiService planMeetingApiService) {
        return Preconditions.checkNotNullFromProvides(PlanMeetingModule.INSTANCE.providePlanMeetingRemoteDataSource(context, planMeetingApiService));
    }

    @Override
    public PlanMeetingDataSource get() {
        // Context is passed first and the API service second, matching
        // providePlanMeetingRemoteDataSource.
        return providePlanMeetingRemoteDataSource(this.applicationContextProvider.get(), this.apiServiceProvider.get());
    }
}
