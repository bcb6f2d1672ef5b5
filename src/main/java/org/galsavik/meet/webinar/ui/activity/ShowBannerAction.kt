package org.galsavik.meet.webinar.ui.activity

import org.galsavik.meet.common.extensions.visible

class ShowBannerAction(private val activity: WebinarVideoActivity) : () -> Unit {
    /**
     * Sets the flag alongside showing binding.imageViewBanner so isBannerVisible matches the view.
     */
    override fun invoke() {
        activity.isBannerVisible = true
        activity.binding.imageViewBanner.visible()
    }
}
