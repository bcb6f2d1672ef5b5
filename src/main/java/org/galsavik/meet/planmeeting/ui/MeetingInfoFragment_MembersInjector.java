/*
 * Assigns a recording download manager and two invitation template builders to a
 * MeetingInfoFragment. The providers are held from construction, but values are fetched only when
 * injectMembers runs, one get() per field per call. Each value is written by a static method that
 * sets the fragment field directly.
 */
package org.galsavik.meet.planmeeting.ui;

import javax.inject.Provider;

import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;

public final class MeetingInfoFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider;

  private final Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider;

  private final Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider;

  /**
   * Only stores the providers; nothing is resolved yet, so a provider that would fail does so
   * later, inside injectMembers.
   */
  public MeetingInfoFragment_MembersInjector(
      Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider,
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider) {
    this.recordingDownloadManagerProvider = recordingDownloadManagerProvider;
    this.invitationTemplateBuilderProvider = invitationTemplateBuilderProvider;
    this.jioInvitationTemplateBuilderProvider = jioInvitationTemplateBuilderProvider;
  }

  /**
   * Equivalent to the constructor; the parameter order matches it.
   */
  public static dagger.MembersInjector create(
      Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider,
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider) {
    return new MeetingInfoFragment_MembersInjector(recordingDownloadManagerProvider, invitationTemplateBuilderProvider, jioInvitationTemplateBuilderProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point; the cast throws ClassCastException if the instance is not a
    // MeetingInfoFragment.
    injectMembers((MeetingInfoFragment) instance);
  }

  public void injectMembers(MeetingInfoFragment instance) {
    // Fields are written in this fixed order; if a get() throws, the fields after it keep their
    // earlier values.
    injectRecordingDownloadManager(instance, recordingDownloadManagerProvider.get());
    injectInvitationTemplateBuilder(instance, invitationTemplateBuilderProvider.get());
    injectJioInvitationTemplateBuilder(instance, jioInvitationTemplateBuilderProvider.get());
  }

  public static void injectRecordingDownloadManager(MeetingInfoFragment instance,
      MeetingRecordingDownloadManager recordingDownloadManager) {
    instance.recordingDownloadManager = recordingDownloadManager;
  }

  public static void injectInvitationTemplateBuilder(MeetingInfoFragment instance,
      InvitationTemplateBuilder invitationTemplateBuilder) {
    instance.invitationTemplateBuilder = invitationTemplateBuilder;
  }

  /**
   * Same direct assignment as the other two setters, with no null check.
   */
  public static void injectJioInvitationTemplateBuilder(MeetingInfoFragment instance,
      JioInvitationTemplateBuilder jioInvitationTemplateBuilder) {
    instance.jioInvitationTemplateBuilder = jioInvitationTemplateBuilder;
  }
}
