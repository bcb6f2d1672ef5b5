package org.galsavik.meet.notifications.data.dto

import sa.b

/**
 * showBanner defaults to false when the constructor is called without arguments.
 */
data class DeclineBannerRequest(
    @b("showBanner")
    val showBanner:Boolean = false
)
