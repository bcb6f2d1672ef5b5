package org.galsavik.meet.planmeeting.ui;

/**
 * Injector method the Hilt component exposes for InviteParticipantDialogFragment.
 */
public interface InviteParticipantDialogFragment_GeneratedInjector {
  void injectInviteParticipantDialogFragment(
      InviteParticipantDialogFragment inviteParticipantDialogFragment);
}
