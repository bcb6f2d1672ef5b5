/*
 * Carries a nullable channel string and two Int values together as one JmClientEvent.
 */
package com.lorlania.core.main.event

data class OnRejoinChannelSuccess(
    val channel: String?,
    val uid: Int,
    val elapsed: Int
) : JmClientEvent
