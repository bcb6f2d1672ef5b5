/*
 * Event carrying one flag that reports whether RTM setup is in place.
 */
package com.lorlania.core.main.event

data class RtmSetUP(val isRtmSetup:Boolean):JmClientEvent {
    override fun toString(): String {
        return "RtmSetUP(isRtmSetup=$isRtmSetup)"
    }
}
