package org.galsavik.meet.contacts.model

import java.util.ArrayList
import sa.JsonKey

/**
 * Defaults give an empty IP list, no recording config, and screenshots not disabled.
 */
data class PrivateIPModel(
    @field:JsonKey("allowedprivateips")
    var allowedPrivateIps: List<List<String>> = ArrayList(),

    @field:JsonKey("recordingConfig")
    var recordingConfig: RecordingConfig? = null,

    @field:JsonKey("disableScreenShot")
    var isDisableScreenShot: Boolean = false
)
