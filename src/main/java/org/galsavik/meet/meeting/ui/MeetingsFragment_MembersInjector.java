/*
 * Fills three fields of a MeetingsFragment: shared preferences, conference navigator and
 * diagnostics, set in that order. The values come from providers passed in at construction.
 * injectMembers reads each provider with get() and hands the result to a static helper. Each
 * helper writes the field directly, so those fields cannot be private. The helpers can also set
 * one field at a time without a provider.
 */
package org.galsavik.meet.meeting.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MeetingsFragment_MembersInjector implements MembersInjector {
    /**
     * Providers hold no values themselves; each injectMembers call asks every provider once.
     */
    private final Provider<ConferenceNavigator> conferenceNavigatorProvider;

    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * The argument order here matches the order in which injectMembers assigns the fields.
     */
    public MeetingsFragment_MembersInjector(
        final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        final Provider<ConferenceNavigator> conferenceNavigatorProvider,
        final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.conferenceNavigatorProvider = conferenceNavigatorProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    }

    /**
     * Thin wrapper over the constructor, returning the raw MembersInjector type.
     */
    public static MembersInjector create(
        final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        final Provider<ConferenceNavigator> conferenceNavigatorProvider,
        final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
        return new MeetingsFragment_MembersInjector(sharedPreferencesManagerProvider, conferenceNavigatorProvider, diagnosticsRepositoryProvider);
    }

    public static void injectConferenceNavigator(MeetingsFragment instance,
        ConferenceNavigator conferenceNavigator) {
        instance.conferenceNavigator = conferenceNavigator;
    }

    public static void injectDiagnosticsRepository(MeetingsFragment instance,
        DiagnosticsUtility diagnosticsRepository) {
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectSharedPreferencesManager(MeetingsFragment instance,
        SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    public void injectMembers(Object instance) {
        // Anything other than a MeetingsFragment makes this cast throw ClassCastException.
        injectMembers((MeetingsFragment) instance);
    }

    public void injectMembers(final MeetingsFragment instance) {
        // Shared preferences are set first, then the navigator, then diagnostics; no step checks
        // for a null value from a provider.
        injectSharedPreferencesManager((MeetingsFragment) instance, sharedPreferencesManagerProvider.get());
        injectConferenceNavigator((MeetingsFragment) instance, conferenceNavigatorProvider.get());
        injectDiagnosticsRepository((MeetingsFragment) instance, diagnosticsRepositoryProvider.get());
    }
}
