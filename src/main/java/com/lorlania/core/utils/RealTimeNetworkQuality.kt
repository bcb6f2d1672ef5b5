/*
 * Wraps one JMNetworkQuality, which is DETECTING when none is given.
 */
package com.lorlania.core.utils

data class RealTimeNetworkQuality(
    val networkQuality: JMNetworkQuality = JMNetworkQuality.DETECTING
)
