/*
 * Passes the trimmed query to the participant search adapter, and is skipped while that adapter is
 * null.
 */
package org.galsavik.meet.participants

internal class ParticipantHeaderFilterAction(private val dialog: ParticipantsDialog, private val s: String) : () -> Unit {

    override fun invoke() {
        dialog.participantSearchAdapter?.filter(s.trim().toString())
    }
}
