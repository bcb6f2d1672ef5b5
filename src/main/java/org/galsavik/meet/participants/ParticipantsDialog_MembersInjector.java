/*
 * Fills the injectable fields of a ParticipantsDialog. The constructor stores one Provider per
 * field, and injectMembers pulls a value from each provider and assigns it through a matching
 * static inject method. The six header adapters share one type, so their providers are told apart
 * only by position in the constructor and in create; swapping two arguments would attach the wrong
 * adapter to a field without any error. The static inject methods can also be called on their own
 * to set a single field.
 */
package org.galsavik.meet.participants;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.view.adapter.ParticipantHeaderAdapter;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ParticipantsDialog_MembersInjector implements dagger.MembersInjector {
  /**
   * Supplies the preferences field. Like the other eight providers, it is read only during
   * injectMembers, once per call.
   */
  private final Provider<SharedPreferencesManager> preferencesProvider;

  private final Provider<DiagnosticsUtility> diagnosticsUtilityProvider;

  private final Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider;

  /**
   * First of the six ParticipantHeaderAdapter providers. The type alone cannot tell them apart, so
   * each one is matched to its field by name and argument position.
   */
  private final Provider<ParticipantHeaderAdapter> participantHeaderAdapterProvider;

  private final Provider<ParticipantHeaderAdapter> audienceHeaderAdapterProvider;

  private final Provider<ParticipantHeaderAdapter> attendeeHeaderAdapterProvider;

  private final Provider<ParticipantHeaderAdapter> waitingHeaderAdapterProvider;

  private final Provider<ParticipantHeaderAdapter> vcRoomHeaderAdapterProvider;

  private final Provider<ParticipantHeaderAdapter> otherInviteesHeaderAdapterProvider;

  public ParticipantsDialog_MembersInjector(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<DiagnosticsUtility> diagnosticsUtilityProvider,
      Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider,
      Provider<ParticipantHeaderAdapter> participantHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> audienceHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> attendeeHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> waitingHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> vcRoomHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> otherInviteesHeaderAdapterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.diagnosticsUtilityProvider = diagnosticsUtilityProvider;
    this.participantPanelAnalyticsProvider = participantPanelAnalyticsProvider;
    this.participantHeaderAdapterProvider = participantHeaderAdapterProvider;
    this.audienceHeaderAdapterProvider = audienceHeaderAdapterProvider;
    this.attendeeHeaderAdapterProvider = attendeeHeaderAdapterProvider;
    this.waitingHeaderAdapterProvider = waitingHeaderAdapterProvider;
    this.vcRoomHeaderAdapterProvider = vcRoomHeaderAdapterProvider;
    this.otherInviteesHeaderAdapterProvider = otherInviteesHeaderAdapterProvider;
  }

  /**
   * Takes the same argument order as the constructor. The six adapter providers must be passed in
   * the order participant, audience, attendee, waiting, vcRoom, other invitees.
   */
  public static dagger.MembersInjector create(
      Provider<SharedPreferencesManager> preferencesProvider,
      Provider<DiagnosticsUtility> diagnosticsUtilityProvider,
      Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider,
      Provider<ParticipantHeaderAdapter> participantHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> audienceHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> attendeeHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> waitingHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> vcRoomHeaderAdapterProvider,
      Provider<ParticipantHeaderAdapter> otherInviteesHeaderAdapterProvider) {
    return new ParticipantsDialog_MembersInjector(preferencesProvider, diagnosticsUtilityProvider, participantPanelAnalyticsProvider, participantHeaderAdapterProvider, audienceHeaderAdapterProvider, attendeeHeaderAdapterProvider, waitingHeaderAdapterProvider, vcRoomHeaderAdapterProvider, otherInviteesHeaderAdapterProvider);
  }

  public void injectMembers(Object instance) {
    // Entry point for the untyped dagger.MembersInjector; the cast throws ClassCastException if
    // given anything other than a ParticipantsDialog.
    injectMembers((ParticipantsDialog) instance);
  }

  public void injectMembers(ParticipantsDialog instance) {
    // Assigns the fields in a fixed order, from preferences first to the other-invitees adapter
    // last. Each provider is asked once per call, so injecting the same dialog again overwrites
    // every field with whatever the providers return at that time.
    injectPreferences(instance, preferencesProvider.get());
    injectDiagnosticsUtility(instance, diagnosticsUtilityProvider.get());
    injectParticipantPanelAnalytics(instance, participantPanelAnalyticsProvider.get());
    injectParticipantHeaderAdapter(instance, participantHeaderAdapterProvider.get());
    injectAudienceHeaderAdapter(instance, audienceHeaderAdapterProvider.get());
    injectAttendeeHeaderAdapter(instance, attendeeHeaderAdapterProvider.get());
    injectWaitingHeaderAdapter(instance, waitingHeaderAdapterProvider.get());
    injectVcRoomHeaderAdapter(instance, vcRoomHeaderAdapterProvider.get());
    injectOtherInviteesHeaderAdapter(instance, otherInviteesHeaderAdapterProvider.get());
  }

  public static void injectPreferences(ParticipantsDialog instance,
      SharedPreferencesManager preferences) {
    // Writes the field directly, so the field must be accessible from this package and cannot be
    // private on ParticipantsDialog.
    instance.preferences = preferences;
  }

  public static void injectDiagnosticsUtility(ParticipantsDialog instance,
      DiagnosticsUtility diagnosticsUtility) {
    instance.diagnosticsUtility = diagnosticsUtility;
  }

  public static void injectParticipantPanelAnalytics(ParticipantsDialog instance,
      ParticipantPanelAnalytics participantPanelAnalytics) {
    instance.participantPanelAnalytics = participantPanelAnalytics;
  }

  public static void injectParticipantHeaderAdapter(ParticipantsDialog instance,
      ParticipantHeaderAdapter participantHeaderAdapter) {
    // Each adapter setter writes one named field; which adapter object arrives depends only on
    // which provider was passed in that position.
    instance.participantHeaderAdapter = participantHeaderAdapter;
  }

  public static void injectAudienceHeaderAdapter(ParticipantsDialog instance,
      ParticipantHeaderAdapter audienceHeaderAdapter) {
    instance.audienceHeaderAdapter = audienceHeaderAdapter;
  }

  public static void injectAttendeeHeaderAdapter(ParticipantsDialog instance,
      ParticipantHeaderAdapter attendeeHeaderAdapter) {
    instance.attendeeHeaderAdapter = attendeeHeaderAdapter;
  }

  public static void injectWaitingHeaderAdapter(ParticipantsDialog instance,
      ParticipantHeaderAdapter waitingHeaderAdapter) {
    instance.waitingHeaderAdapter = waitingHeaderAdapter;
  }

  public static void injectVcRoomHeaderAdapter(ParticipantsDialog instance,
      ParticipantHeaderAdapter vcRoomHeaderAdapter) {
    instance.vcRoomHeaderAdapter = vcRoomHeaderAdapter;
  }

  public static void injectOtherInviteesHeaderAdapter(ParticipantsDialog instance,
      ParticipantHeaderAdapter otherInviteesHeaderAdapter) {
    // Sets the last field; once injectMembers returns, all nine fields hold provider values.
    instance.otherInviteesHeaderAdapter = otherInviteesHeaderAdapter;
  }
}
