/*
 * Function object that dismisses the given invite dialog when invoked.
 */
package org.galsavik.meet.conference.view.fragment

class DismissFragmentAction(private val fragment: ContactInviteDialogFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.dismiss()
    }
}
