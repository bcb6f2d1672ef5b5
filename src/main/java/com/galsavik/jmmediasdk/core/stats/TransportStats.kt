/*
 * Turns a JSON stats array for one send and one receive transport into a NetworkStatistics with a
 * quality grade and uplink and downlink packet loss percentages. getTransportStats takes each
 * transport's first stats object, and qualityAndPacketLoss maps its loss fraction to a percentage
 * and a grade. The two grades are then merged into one. Results are kept in fields, so when an id
 * does not match or only one side matches, the previous call's values are reported again.
 */
package com.galsavik.jmmediasdk.core.stats

import com.galsavik.jmmediasdk.NetworkStatistics
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max

class TransportStats {

    companion object {
        private val TAG = "TransportStats"
    }

    private var initialised: Boolean? = true

    /**
     * Reads the loss as a fraction. If neither key is present, optDouble returns NaN and the
     * result is Stats(0, 0).
     */
    private fun qualityAndPacketLoss(stats: JSONObject): Stats {

        //computing using sender stats initially and later using receiver stats if sender stats is absent
        var quality = 0
        var packetLoss = 0

        val dbPacketLoss: Double =
            if (stats.has("rtpPacketLossSent")) stats.optDouble("rtpPacketLossSent") else stats.optDouble(
                "rtpPacketLossReceived"
            )


        if (!dbPacketLoss.isNaN()) {

            // toInt truncates and the bands use strict greater-than. For example, 0.0379 becomes
            // 3, which gives grade 2, and 0.105 becomes 10, which gives grade 3.
            packetLoss = (100 * dbPacketLoss).toInt()

            quality = when {
                packetLoss > 15 -> 5
                packetLoss > 10 -> 4
                packetLoss > 3 -> 3
                packetLoss > 1 -> 2
                else -> 1
            }
        }
        return Stats(quality, packetLoss)
    }

    /**
     * quality 0 means no loss figure was found; otherwise it runs from 1 (at most 1% loss) to 5
     * (over 15%).
     */
    data class Stats(val quality: Int, val packetLoss: Int)

    /**
     * These hold the last merged values and start at 0. They are replaced only when both
     * transports match.
     */
    private var mNetworkQuality: Int = 0
    private var mUplinkPacketLoss: Int = 0
    private var mDownlinkPacketLoss: Int = 0

    /**
     * Expects at least two entries, each with a transport string and a non-empty stats array. The
     * get calls and the casts throw when that shape is missing.
     */
    fun getTransportStats(
        statsArray: JSONArray,
        sendTransportId: String,
        receiveTransportId: String
    ): NetworkStatistics? {
        var networkQuality: Stats?
        var sendNetworkQuality: Stats? = null
        var recvNetworkQuality: Stats? = null

        // initialised is never reassigned in this class, so this branch runs on each call.
        if (initialised!!) {
            // the first entry holds the send transport, the second the receive transport
            val sendTransportStat: JSONObject =
                statsArray[0] as JSONObject
            val recvTransportStat: JSONObject =
                statsArray[1] as JSONObject

            // An id mismatch leaves that side null, which skips the merge below and keeps the
            // stored figures.
            if (sendTransportId == sendTransportStat.getString("transport")) {
                networkQuality =
                    qualityAndPacketLoss(
                        sendTransportStat.getJSONArray("stats")
                            .get(0) as JSONObject
                    )
                sendNetworkQuality = networkQuality
            }
            if (receiveTransportId == recvTransportStat.getString("transport")) {
                networkQuality =
                    qualityAndPacketLoss(
                        recvTransportStat.getJSONArray("stats")
                            .get(0) as JSONObject
                    )
                recvNetworkQuality = networkQuality
            }
            if (sendNetworkQuality != null && recvNetworkQuality != null) {
                // If both sender's and receiver's quality are non-zero, we take max(sender quality, receiver quality)
                mNetworkQuality = if(sendNetworkQuality.quality != 0.toInt() && recvNetworkQuality.quality != 0.toInt()) {
                    max(sendNetworkQuality.quality, recvNetworkQuality.quality)
                } else{

                    //if any one quality is zero and other is greater than zero, taking the one which is greater than zero

                   if(sendNetworkQuality.quality > 0) sendNetworkQuality.quality else recvNetworkQuality.quality

                }
                // Uplink loss comes from the send transport and is reported as localPacketLoss;
                // downlink loss comes from the receive transport and is reported as
                // remotePacketLoss.
                mUplinkPacketLoss = sendNetworkQuality.packetLoss
                mDownlinkPacketLoss = recvNetworkQuality.packetLoss
            }

            // Jitter is always reported as 0.
            return NetworkStatistics(
                networkQuality = mNetworkQuality,
                remotePacketLoss = mDownlinkPacketLoss,
                localPacketLoss = mUplinkPacketLoss,
                jitter = 0
            )
        }

        return null
    }
}
