/*
 * Wraps one HeadsetStateChangedEvent inside a data class implementing JmClientEvent.
 */
package com.lorlania.core.main.event

import com.lorlania.core.event.HeadsetStateChangedEvent

data class OnHeadSetConnected(
    val event: HeadsetStateChangedEvent
) : JmClientEvent
