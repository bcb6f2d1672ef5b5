/*
 * One method by which the dependency graph fills the injected members of a
 * ParticipantSortOptionsDialogFragment.
 */
package org.galsavik.meet.conference.view.fragment;

public interface ParticipantSortOptionsDialogFragment_GeneratedInjector {
  void injectParticipantSortOptionsDialogFragment(ParticipantSortOptionsDialogFragment participantSortOptionsDialogFragment);
}
