package org.galsavik.meet.planmeeting.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.planmeeting.data.repository.DefaultPlanMeetingRepository;
import org.galsavik.meet.planmeeting.data.repository.PlanMeetingRepository;
import org.galsavik.meet.planmeeting.data.source.PlanMeetingDataSource;
import org.galsavik.meet.planmeeting.data.source.remote.PlanMeetingApiService;
import org.galsavik.meet.planmeeting.data.source.remote.PlanMeetingRemoteDataSource;
import org.galsavik.meet.planmeeting.util.MeetingHelperUtility;

import retrofit2.Retrofit;

/**
 * Holds a single INSTANCE that the generated factories call through. The provide methods keep no
 * state.
 */
@StabilityInferred(parameters = 1)
public final class PlanMeetingModule {
    public static final int $stable = 0;
    @NotNull
    public static final PlanMeetingModule INSTANCE = new PlanMeetingModule();

    private PlanMeetingModule() {
    }

    @NotNull
    public final PlanMeetingApiService providePlanMeetingApiService(@NotNull @Default Retrofit retrofit) {
        // create builds an implementation from the interface annotations. The cast is needed
        // because the result is held as Object.
        Object create = retrofit.create(PlanMeetingApiService.class);
        return (PlanMeetingApiService) create;
    }

    @NotNull
    public final MeetingHelperUtility providePlanMeetingHelper(@NotNull SharedPreferencesManager sharedPreferencesManager, @NotNull Context context) {
        return new MeetingHelperUtility(sharedPreferencesManager, context);
    }

    /**
     * Binds the remote implementation behind the PlanMeetingDataSource interface. The repository
     * below only sees the interface, so another source can be bound here without changing it.
     */
    @NotNull
    public final PlanMeetingDataSource providePlanMeetingRemoteDataSource(@NotNull Context context, @NotNull PlanMeetingApiService planMeetingApiService) {
        return new PlanMeetingRemoteDataSource(context, planMeetingApiService);
    }

    @NotNull
    public final PlanMeetingRepository providePlanMeetingRepository(@NotNull PlanMeetingDataSource planMeetingDataSource) {
        return new DefaultPlanMeetingRepository(planMeetingDataSource);
    }
}
