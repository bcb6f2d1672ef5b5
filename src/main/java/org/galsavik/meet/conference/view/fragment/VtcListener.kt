package org.galsavik.meet.conference.view.fragment

/**
 * Receives the VTC address entered in AddInteroperableVTCDialogFragment.
 */
interface VtcListener {
    fun getVtc(vtc: String)
}
