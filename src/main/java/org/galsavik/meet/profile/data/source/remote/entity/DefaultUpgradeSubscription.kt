package org.galsavik.meet.profile.data.source.remote.entity

import org.galsavik.meet.network.data.model.Meta
import sa.b

/**
 * All fields are non-null with no defaults, so each must be supplied.
 */
data class DefaultUpgradeSubscription(
    @b("meta")
    val meta: List<Meta>,
    @b("reseller")
    val reseller: String,
    @b("resellerUrl")
    val resellerUrl: String,
    @b("recordingExpirationTime")
    val recordingExpirationTime: RecordingExpirationTime
) {
}
