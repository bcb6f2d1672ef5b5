/*
 * Gson model holding a single enabled flag.
 */
package org.galsavik.meet.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key enabled maps to nullable isEnabled, which defaults to false.
 */
data class SessionEnabled(
    @SerializedName("enabled")
    var isEnabled: Boolean? = false
)
