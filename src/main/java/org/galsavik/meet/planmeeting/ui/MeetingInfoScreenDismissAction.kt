package org.galsavik.meet.planmeeting.ui

/**
 * Dismisses the meeting info dialog of the given fragment when invoked.
 */
internal class MeetingInfoScreenDismissAction(
    private val fragment: MeetingInfoDialogFragment,
) : () -> Unit {
    /**
     * Each call dismisses the dialog of the fragment given at construction.
     */
    override fun invoke() = fragment.dismissCurrentDialog()
}
