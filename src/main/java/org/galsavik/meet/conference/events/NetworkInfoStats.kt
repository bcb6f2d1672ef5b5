/*
 * Mutable data class of three Int values, so its hashCode changes when any field is reassigned.
 */
package org.galsavik.meet.conference.events

data class NetworkInfoStats(var Latency: Int, var txPacketLoss: Int, var rxPacketLoss: Int)
