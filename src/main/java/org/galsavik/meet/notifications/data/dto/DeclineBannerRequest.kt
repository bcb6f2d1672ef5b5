/*
 * Gson-mapped body that carries a single showBanner flag, which is false unless set.
 */
package org.galsavik.meet.notifications.data.dto

import com.google.gson.annotations.SerializedName

data class DeclineBannerRequest(
    @SerializedName("showBanner")
    val showBanner:Boolean = false
)
