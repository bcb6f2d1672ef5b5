/*
 * Dagger members injector that fills the two injectable fields of
 * ParticipantOtherOptionBottomSheet from providers. It is created through create with the
 * providers in the order preferences first, then analytics, and each injectMembers call takes a
 * fresh value from both providers.
 */
package org.galsavik.meet.conference.view.dialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ParticipantOtherOptionBottomSheet_MembersInjector implements MembersInjector {
    private final Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider;
    private final Provider<SharedPreferencesManager> preferencesProvider;

    public ParticipantOtherOptionBottomSheet_MembersInjector(Provider<SharedPreferencesManager> provider, Provider<ParticipantPanelAnalytics> provider2) {
        this.preferencesProvider = provider;
        this.participantPanelAnalyticsProvider = provider2;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider, Provider<ParticipantPanelAnalytics> provider2) {
        return new ParticipantOtherOptionBottomSheet_MembersInjector(provider, provider2);
    }

    /**
     * The untyped MembersInjector entry casts its argument, so an object of any other type throws
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((ParticipantOtherOptionBottomSheet) obj);
    }

    public void injectMembers(ParticipantOtherOptionBottomSheet participantOtherOptionBottomSheet) {
        // Preferences are assigned before analytics, and each provider's get is called once per
        // injection.
        injectPreferences(participantOtherOptionBottomSheet, this.preferencesProvider.get());
        injectParticipantPanelAnalytics(participantOtherOptionBottomSheet, this.participantPanelAnalyticsProvider.get());
    }

    /**
     * The static setters assign the fields directly, so the fields must be visible to this
     * package; they can also be called on their own to set one field.
     */
    public static void injectPreferences(ParticipantOtherOptionBottomSheet participantOtherOptionBottomSheet, SharedPreferencesManager sharedPreferencesManager) {
        participantOtherOptionBottomSheet.preferences = sharedPreferencesManager;
    }

    public static void injectParticipantPanelAnalytics(ParticipantOtherOptionBottomSheet participantOtherOptionBottomSheet, ParticipantPanelAnalytics participantPanelAnalytics) {
        participantOtherOptionBottomSheet.participantPanelAnalytics = participantPanelAnalytics;
    }
}
