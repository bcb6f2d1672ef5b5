/*
 * Supplies a LeaveAllDataSource by gathering a Context, a SharedPreferencesManager and a
 * LeaveAllApiService from three providers and passing them to
 * MeetingModule.provideLeaveAllDataSource. The constructor and create only store the module and
 * the providers. All work happens in get(), which goes through the static method, so the module's
 * non-null argument checks and the non-null result check both run on every call.
 */
package org.galsavik.meet.conference.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.data.remote.LeaveAllApiService;
import org.galsavik.meet.conference.data.repository.LeaveAllDataSource;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MeetingModule_ProvideLeaveAllDataSourceFactory implements Provider {
    private final MeetingModule module;

    private final Provider<Context> applicationContextProvider;

    private final Provider<SharedPreferencesManager> preferencesProvider;

    private final Provider<LeaveAllApiService> apiProvider;

    public MeetingModule_ProvideLeaveAllDataSourceFactory(MeetingModule module,
            Provider<Context> applicationContextProvider,
            Provider<SharedPreferencesManager> preferencesProvider,
            Provider<LeaveAllApiService> apiProvider) {
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
    }

    public static MeetingModule_ProvideLeaveAllDataSourceFactory create(MeetingModule module,
            Provider<Context> applicationContextProvider,
            Provider<SharedPreferencesManager> preferencesProvider,
            Provider<LeaveAllApiService> apiProvider) {
        // Performs no null checks; a null module or provider shows up only when get() runs.
        return new MeetingModule_ProvideLeaveAllDataSourceFactory(module, applicationContextProvider, preferencesProvider, apiProvider);
    }

    /**
     * Arguments must match the module method's order: context, preferences, api. Every returned
     * source has first been passed to Preconditions.checkNotNullFromProvides.
     */
    public static LeaveAllDataSource provideLeaveAllDataSource(MeetingModule instance,
            Context applicationContext, SharedPreferencesManager preferences,
            LeaveAllApiService api) {
        return Preconditions.checkNotNullFromProvides(instance.provideLeaveAllDataSource(applicationContext, preferences, api));
    }

    @Override
    public LeaveAllDataSource get() {
        // Providers are queried left to right: context, then preferences, then api. A provider
        // that throws stops the call before the later ones are asked.
        return provideLeaveAllDataSource(module, applicationContextProvider.get(), preferencesProvider.get(), apiProvider.get());
    }
}
