/*
 * Filters the dialog's attendee list by the trimmed query, and does nothing while the attendee
 * search adapter is null.
 */
package org.galsavik.meet.participants

internal class AttendeeHeaderFilterAction(private val dialog: ParticipantsDialog, private val s: String) : () -> Unit {

    override fun invoke() {
        dialog.attendeeSearchAdapter?.filter(dialog.attendeeList, s.trim().toString())
    }
}
