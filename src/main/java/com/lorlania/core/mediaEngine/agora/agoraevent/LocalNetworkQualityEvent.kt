/*
 * Wraps a single JMNetworkQuality value so it can travel as an AgoraEvent.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

import com.lorlania.core.utils.JMNetworkQuality

data class LocalNetworkQualityEvent(val currentNetworkQuality: JMNetworkQuality) : AgoraEvent
