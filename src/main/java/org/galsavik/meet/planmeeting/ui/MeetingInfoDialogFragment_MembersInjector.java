/*
 * Fills eight dependency fields of a MeetingInfoDialogFragment from eight providers. The
 * constructor and the static create factory only store the providers. injectMembers then takes one
 * value from each provider and passes it to a matching static method that writes the fragment
 * field directly, so those fields must be reachable from this package. The typed overload fixes
 * the order of assignment, from the diagnostics utility first to the dialog helper last.
 */
package org.galsavik.meet.planmeeting.ui;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper;
import org.galsavik.meet.planmeeting.util.MeetingHelperUtility;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;

public final class MeetingInfoDialogFragment_MembersInjector implements dagger.MembersInjector {
  /**
   * Supplies a DiagnosticsUtility, which is written to the fragment field named
   * diagnosticsRepository.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider;

  /**
   * Second template builder provider, kept apart from invitationTemplateBuilderProvider so the
   * fragment receives both builders.
   */
  private final Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider;

  /**
   * Provides the MeetingRecordingDownloadManager written to the recordingDownloadManager field.
   */
  private final Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider;

  /**
   * This ConnectivityManager is the project's conference util type, not the android.net class.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<MeetingHelperUtility> meetingHelperUtilityProvider;

  /**
   * Supplies the MeetingsInfoDialogHelper, whose value is fetched last in injectMembers.
   */
  private final Provider<MeetingsInfoDialogHelper> meetingsInfoDialogHelperProvider;

  /**
   * Stores the providers without calling them; no dependency is created until injectMembers runs.
   */
  public MeetingInfoDialogFragment_MembersInjector(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider,
      Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MeetingHelperUtility> meetingHelperUtilityProvider,
      Provider<MeetingsInfoDialogHelper> meetingsInfoDialogHelperProvider) {
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.invitationTemplateBuilderProvider = invitationTemplateBuilderProvider;
    this.jioInvitationTemplateBuilderProvider = jioInvitationTemplateBuilderProvider;
    this.recordingDownloadManagerProvider = recordingDownloadManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.meetingHelperUtilityProvider = meetingHelperUtilityProvider;
    this.meetingsInfoDialogHelperProvider = meetingsInfoDialogHelperProvider;
  }

  /**
   * Returns the raw dagger.MembersInjector type, so callers get the untyped injectMembers(Object)
   * entry point.
   */
  public static dagger.MembersInjector create(
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider,
      Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MeetingHelperUtility> meetingHelperUtilityProvider,
      Provider<MeetingsInfoDialogHelper> meetingsInfoDialogHelperProvider) {
    return new MeetingInfoDialogFragment_MembersInjector(diagnosticsRepositoryProvider, sharedPreferencesManagerProvider, invitationTemplateBuilderProvider, jioInvitationTemplateBuilderProvider, recordingDownloadManagerProvider, connectivityManagerProvider, meetingHelperUtilityProvider, meetingsInfoDialogHelperProvider);
  }

  public void injectMembers(Object instance) {
    // Casts, then delegates to the typed overload; any other object type raises
    // ClassCastException.
    injectMembers((MeetingInfoDialogFragment) instance);
  }

  /**
   * Example: one call makes eight provider.get() calls, one per field, in the order listed. A
   * provider that throws stops the sequence and leaves the later fields unset.
   */
  public void injectMembers(MeetingInfoDialogFragment instance) {
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectInvitationTemplateBuilder(instance, invitationTemplateBuilderProvider.get());
    injectJioInvitationTemplateBuilder(instance, jioInvitationTemplateBuilderProvider.get());
    injectRecordingDownloadManager(instance, recordingDownloadManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectMeetingHelperUtility(instance, meetingHelperUtilityProvider.get());
    injectMeetingsInfoDialogHelper(instance, meetingsInfoDialogHelperProvider.get());
  }

  /**
   * Plain field assignment with no null check, so passing null clears the field.
   */
  public static void injectDiagnosticsRepository(MeetingInfoDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectSharedPreferencesManager(MeetingInfoDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectInvitationTemplateBuilder(MeetingInfoDialogFragment instance,
      InvitationTemplateBuilder invitationTemplateBuilder) {
    instance.invitationTemplateBuilder = invitationTemplateBuilder;
  }

  public static void injectJioInvitationTemplateBuilder(MeetingInfoDialogFragment instance,
      JioInvitationTemplateBuilder jioInvitationTemplateBuilder) {
    instance.jioInvitationTemplateBuilder = jioInvitationTemplateBuilder;
  }

  /**
   * Usable on its own to replace only the download manager without touching the other seven
   * fields.
   */
  public static void injectRecordingDownloadManager(MeetingInfoDialogFragment instance,
      MeetingRecordingDownloadManager recordingDownloadManager) {
    instance.recordingDownloadManager = recordingDownloadManager;
  }

  public static void injectConnectivityManager(MeetingInfoDialogFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMeetingHelperUtility(MeetingInfoDialogFragment instance,
      MeetingHelperUtility meetingHelperUtility) {
    instance.meetingHelperUtility = meetingHelperUtility;
  }

  /**
   * Last step of injectMembers, so this field is set only if all earlier providers returned
   * normally.
   */
  public static void injectMeetingsInfoDialogHelper(MeetingInfoDialogFragment instance,
      MeetingsInfoDialogHelper meetingsInfoDialogHelper) {
    instance.meetingsInfoDialogHelper = meetingsInfoDialogHelper;
  }
}
