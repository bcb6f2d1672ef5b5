package com.lorlania.core.main.event

/**
 * The local user raised or lowered the hand.
 */
data class OnLocalUserHandRaisedStatusChanged(val isRaised: Boolean) : JmClientEvent
