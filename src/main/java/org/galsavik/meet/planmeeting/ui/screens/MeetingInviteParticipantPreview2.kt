/*
 * Singleton no-op action that ignores every call made to it.
 */
package org.galsavik.meet.planmeeting.ui.screens

private object MeetingInviteParticipantPreview2 : () -> Unit {
    override fun invoke() {}
}
