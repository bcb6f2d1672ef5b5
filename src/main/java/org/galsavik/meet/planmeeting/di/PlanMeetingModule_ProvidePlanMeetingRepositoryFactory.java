package org.galsavik.meet.planmeeting.di;

import javax.inject.Provider;

import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository;
import org.galsavik.meet.planmeeting.data.source.PlanMeetingDataSource;

import dagger.internal.Preconditions;

/**
 * Implements the raw Provider type, so get() overrides Object get() covariantly.
 */
public final class PlanMeetingModule_ProvidePlanMeetingRepositoryFactory implements Provider {
    private final Provider<PlanMeetingDataSource> sourceProvider;

    public PlanMeetingModule_ProvidePlanMeetingRepositoryFactory(Provider<PlanMeetingDataSource> provider) {
        this.sourceProvider = provider;
    }

    public static PlanMeetingModule_ProvidePlanMeetingRepositoryFactory create(Provider<PlanMeetingDataSource> provider) {
        return new PlanMeetingModule_ProvidePlanMeetingRepositoryFactory(provider);
    }

    public static PlanMeetingRepository providePlanMeetingRepository(PlanMeetingDataSource planMeetingDataSource) {
        return Preconditions.checkNotNullFromProvides(PlanMeetingModule.INSTANCE.providePlanMeetingRepository(planMeetingDataSource));
    }

    @Override
    public PlanMeetingRepository get() {
        // Each call wraps a freshly obtained data source in a new repository. Nothing here caches
        // the result.
        return providePlanMeetingRepository(this.sourceProvider.get());
    }
}
