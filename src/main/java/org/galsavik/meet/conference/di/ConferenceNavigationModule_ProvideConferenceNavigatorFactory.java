/*
 * Supplies a ConferenceNavigator that ConferenceNavigationModule builds from a
 * SharedPreferencesManager and an AppCompatActivity. The constructor only stores the module and
 * two providers, and nothing is resolved until get(). get() takes one value from each provider and
 * passes them, with the module, to the static provideConferenceNavigator. That method delegates to
 * the module and runs the result through Preconditions.checkNotNullFromProvides, so a null
 * navigator from the module throws there instead of reaching the caller.
 */
package org.galsavik.meet.conference.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ConferenceNavigationModule_ProvideConferenceNavigatorFactory implements Provider {
    private final ConferenceNavigationModule module;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<AppCompatActivity> activityProvider;

    public ConferenceNavigationModule_ProvideConferenceNavigatorFactory(
            ConferenceNavigationModule module,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Does the same as the constructor; it performs no checks and resolves nothing.
     */
    public static ConferenceNavigationModule_ProvideConferenceNavigatorFactory create(
            ConferenceNavigationModule module,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<AppCompatActivity> activityProvider) {
        return new ConferenceNavigationModule_ProvideConferenceNavigatorFactory(module, sharedPreferencesManagerProvider, activityProvider);
    }

    /**
     * Static so a caller that already holds both dependencies can skip the providers; every
     * navigator returned has first been passed to Preconditions.checkNotNullFromProvides.
     */
    public static ConferenceNavigator provideConferenceNavigator(ConferenceNavigationModule module,
                                                                 SharedPreferencesManager sharedPreferencesManager, AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideConferenceNavigator(sharedPreferencesManager, activity));
    }

    @Override
    public ConferenceNavigator get() {
        // Each call asks both providers again, so whether the preferences manager or the activity
        // is shared depends on those providers, not on this class.
        return provideConferenceNavigator(module, sharedPreferencesManagerProvider.get(), activityProvider.get());
    }
}
