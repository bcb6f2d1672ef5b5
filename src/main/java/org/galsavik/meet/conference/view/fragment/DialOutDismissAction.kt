/*
 * Closes both dialogs when invoked, dismissing the dial-out room dialog first and then the invite
 * dialog.
 */
package org.galsavik.meet.conference.view.fragment

import org.galsavik.meet.contacts.ui.fragment.DialOutVCRoomDialogFragment

class DialOutDismissAction(
    private val dialOutVCDialogFragment: DialOutVCRoomDialogFragment,
    private val fragment: ContactInviteDialogFragment
) : () -> Unit {
    override fun invoke() {
        dialOutVCDialogFragment.dismiss()
        fragment.dismiss()
    }
}
