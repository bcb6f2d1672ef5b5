/*
 * Hilt entry point that the fragment's component is cast to when injecting
 * ParticipantOtherOptionBottomSheet.
 */
package org.galsavik.meet.conference.view.dialog;

public interface ParticipantOtherOptionBottomSheet_GeneratedInjector {
    void injectParticipantOtherOptionBottomSheet(ParticipantOtherOptionBottomSheet participantOtherOptionBottomSheet);
}
