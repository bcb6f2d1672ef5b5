/*
 * Shared stateless callback that takes a String value; its invoke body runs no statements.
 */
package org.galsavik.meet.meeting.ui

private object CourtIdFieldChange : (String) -> Unit {
    override fun invoke(value: String) {
    }

}
