/*
 * Singleton () -> Unit action that does nothing when invoked.
 */
package org.galsavik.meet.planmeeting.ui.screens

private object MeetingInviteParticipantPreview1 : () -> Unit {
    override fun invoke() {}
}
