package org.galsavik.meet.planmeeting.di;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.planmeeting.util.MeetingHelperUtility;

import dagger.internal.Preconditions;

/**
 * Each get() builds a new MeetingHelperUtility. Nothing in this factory caches it.
 */
public final class PlanMeetingModule_ProvidePlanMeetingHelperFactory implements Provider<MeetingHelperUtility> {
    private final Provider<Context> applicationContextProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Shared preferences come first and context second, the same order as in the module method.
     */
    public PlanMeetingModule_ProvidePlanMeetingHelperFactory(Provider<SharedPreferencesManager> provider, Provider<Context> provider2) {
        this.sharedPreferencesManagerProvider = provider;
        this.applicationContextProvider = provider2;
    }

    public static PlanMeetingModule_ProvidePlanMeetingHelperFactory create(Provider<SharedPreferencesManager> provider, Provider<Context> provider2) {
        return new PlanMeetingModule_ProvidePlanMeetingHelperFactory(provider, provider2);
    }

    public static MeetingHelperUtility providePlanMeetingHelper(SharedPreferencesManager sharedPreferencesManager, Context context) {
        // Throws if the module returns null, so null never enters the graph.
        return Preconditions.checkNotNullFromProvides(PlanMeetingModule.INSTANCE.providePlanMeetingHelper(sharedPreferencesManager, context));
    }

    @Override
    public MeetingHelperUtility get() {
        return providePlanMeetingHelper(this.sharedPreferencesManagerProvider.get(), this.applicationContextProvider.get());
    }
}
