/*
 * Immutable holder for four integer readings of quality, packet loss and jitter.
 */
package com.galsavik.jmmediasdk

data class NetworkStatistics(
    val networkQuality: Int,
    val remotePacketLoss: Int,
    val localPacketLoss: Int,
    val jitter: Int
)
