/*
 * Declares the hook that Hilt_ParticipantsDialog casts its component to when it injects
 * ParticipantsDialog fields.
 */
package org.galsavik.meet.participants;

public interface ParticipantsDialog_GeneratedInjector {
	void injectParticipantsDialog(ParticipantsDialog participantsDialog);
}
