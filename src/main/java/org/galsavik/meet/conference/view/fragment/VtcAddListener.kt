/*
 * Receives a chosen VTC address. It sets confAddress and the VTC flag before calling
 * startConference, so that call sees them, and then logs an analytics event.
 */
package org.galsavik.meet.conference.view.fragment

class VtcAddListener(private val fragment: ContactInviteDialogFragment) : VtcListener {
    override fun getVtc(vtc: String) {
        fragment.confAddress = vtc
        fragment.isVtcCalling = true
        fragment.startConference()
        fragment.participantPanelAnalytics.trackGAEvents("Add Inoperable VTC")
    }
}
