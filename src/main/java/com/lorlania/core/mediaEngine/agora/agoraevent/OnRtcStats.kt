/*
 * Wraps one NetworkInfoStats value as an AgoraEvent with content-based data-class equality.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

import com.lorlania.core.utils.NetworkInfoStats

data class OnRtcStats(val rtcStats: NetworkInfoStats) : AgoraEvent
