/*
 * Gson-mapped settings for allowed private IPs, recording configuration and screenshot blocking,
 * defaulting to an empty list, null and false.
 */
package org.galsavik.meet.contacts.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class PrivateIPModel(
    @field:SerializedName("allowedprivateips")
    var allowedPrivateIps: List<List<String>> = ArrayList(),

    @field:SerializedName("recordingConfig")
    var recordingConfig: RecordingConfig? = null,

    @field:SerializedName("disableScreenShot")
    var isDisableScreenShot: Boolean = false
)
