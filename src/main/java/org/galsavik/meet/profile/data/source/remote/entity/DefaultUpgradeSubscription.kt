/*
 * Gson model for a default upgrade subscription's meta list, reseller name, reseller URL and
 * recording expiration time, with no parcelling.
 */
package org.galsavik.meet.profile.data.source.remote.entity

import org.galsavik.meet.network.data.model.Meta
import com.google.gson.annotations.SerializedName

data class DefaultUpgradeSubscription(
    @SerializedName("meta")
    val meta: List<Meta>,
    @SerializedName("reseller")
    val reseller: String,
    @SerializedName("resellerUrl")
    val resellerUrl: String,
    @SerializedName("recordingExpirationTime")
    val recordingExpirationTime: RecordingExpirationTime
) {
}
