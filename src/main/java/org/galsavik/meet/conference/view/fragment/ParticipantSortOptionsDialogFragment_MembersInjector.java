/*
 * Lets a Dagger component set the fragment's diagnostics, participant-panel analytics and
 * preferences fields after the fragment already exists, instead of through its constructor. The
 * three providers are fixed when the injector is built through create, and injectMembers draws one
 * value from each on every call. The static inject methods each write a single field and need no
 * injector instance, so a component can set one field at a time.
 */
package org.galsavik.meet.conference.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

/**
 * Fills ParticipantSortOptionsDialogFragment's three fields, each from its own provider.
 */
public final class ParticipantSortOptionsDialogFragment_MembersInjector implements MembersInjector<ParticipantSortOptionsDialogFragment> {
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider;

  private final Provider<SharedPreferencesManager> preferencesProvider;

  public ParticipantSortOptionsDialogFragment_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.participantPanelAnalyticsProvider = participantPanelAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ParticipantSortOptionsDialogFragment> create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider,
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new ParticipantSortOptionsDialogFragment_MembersInjector(diagnosticsRepositoryProvider, participantPanelAnalyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ParticipantSortOptionsDialogFragment instance) {
    // Fields are set in the order diagnostics, analytics, preferences. Each get() runs on every
    // call, so whether two fragments share one object depends on how that provider is scoped.
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectParticipantPanelAnalytics(instance, participantPanelAnalyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectDiagnosticsRepository(ParticipantSortOptionsDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    // Writes the field directly, so it must be reachable from this package; a null argument is
    // stored as is.
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectParticipantPanelAnalytics(ParticipantSortOptionsDialogFragment instance,
      ParticipantPanelAnalytics participantPanelAnalytics) {
    instance.participantPanelAnalytics = participantPanelAnalytics;
  }

  public static void injectPreferences(ParticipantSortOptionsDialogFragment instance,
      SharedPreferencesManager preferences) {
    instance.preferences = preferences;
  }
}
