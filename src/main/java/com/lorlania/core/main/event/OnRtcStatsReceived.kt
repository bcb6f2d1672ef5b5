/*
 * Event wrapping a received NetworkInfoStats value as a JmClientEvent.
 */
package com.lorlania.core.main.event

import com.lorlania.core.utils.NetworkInfoStats

data class OnRtcStatsReceived(val rtcStats: NetworkInfoStats) : JmClientEvent
