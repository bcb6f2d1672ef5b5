/*
 * Event wrapping NetworkInfoStats so it can travel as a JMMediaEvent.
 */
package com.lorlania.core.mediaEngine.jmmedia

import com.lorlania.core.utils.NetworkInfoStats

data class JMOnNetworkStats(
    val rtcStats: NetworkInfoStats
) : JMMediaEvent
