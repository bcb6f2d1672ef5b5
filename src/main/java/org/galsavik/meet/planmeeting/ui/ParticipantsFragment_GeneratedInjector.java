package org.galsavik.meet.planmeeting.ui;

/**
 * Injector method the Hilt component exposes for ParticipantsFragment.
 */
public interface ParticipantsFragment_GeneratedInjector {
  void injectParticipantsFragment(ParticipantsFragment participantsFragment);
}
