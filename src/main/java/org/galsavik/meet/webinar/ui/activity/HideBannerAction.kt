package org.galsavik.meet.webinar.ui.activity

import org.galsavik.meet.common.extensions.gone

class HideBannerAction(private val activity: WebinarVideoActivity) : () -> Unit {
    /**
     * Clears the flag alongside hiding binding.imageViewBanner so isBannerVisible matches the view.
     */
    override fun invoke() {
        activity.isBannerVisible = false
        activity.binding.imageViewBanner.gone()
    }
}
