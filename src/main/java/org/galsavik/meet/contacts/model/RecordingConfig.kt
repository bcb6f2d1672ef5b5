/*
 * Gson maps recording settings; since every field has a default, Kotlin emits a no-arg
 * constructor, so absent keys fall back to false or empty lists.
 */
package org.galsavik.meet.contacts.model

import com.google.gson.annotations.SerializedName

data class RecordingConfig(
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("partial")
    var partial: Boolean = false,
    @SerializedName("partialList")
    var partialList: List<String> = ArrayList(),
    @SerializedName("autoRecordingList")
    var autoRecordingList: List<String> = ArrayList(),

    ){}
