/*
 * Routes media-engine events to a JMClient as they are collected from a flow. Each event is
 * matched by its type. Join, publish, leave, speaker and device events go to the client's own
 * handler methods. Network quality, stats, rejoin and connection events are rewrapped as client
 * events and passed to the client's event dispatcher. Because emit runs once per value in order,
 * each branch finishes before the next event is matched, so a slow branch holds back the whole
 * stream.
 */
package com.lorlania.core.main

import com.lorlania.core.main.event.OnConnectionLost
import com.lorlania.core.main.event.OnConnectionStateChanged
import com.lorlania.core.main.event.OnNetworkQualityChanges
import com.lorlania.core.main.event.OnRejoinChannelSuccess
import com.lorlania.core.main.event.OnRtcStatsReceived
import com.lorlania.core.mediaEngine.jmmedia.JMClose
import com.lorlania.core.mediaEngine.jmmedia.JMConnectionLost
import com.lorlania.core.mediaEngine.jmmedia.JMConnectionStateChanged
import com.lorlania.core.mediaEngine.jmmedia.JMLeaveCall
import com.lorlania.core.mediaEngine.jmmedia.JMMediaEvent
import com.lorlania.core.mediaEngine.jmmedia.JMOnNetworkQualityEvent
import com.lorlania.core.mediaEngine.jmmedia.JMOnNetworkStats
import com.lorlania.core.mediaEngine.jmmedia.JMOnRejoinChannelSuccess
import com.lorlania.core.mediaEngine.jmmedia.JMdeviceChanged
import com.lorlania.core.mediaEngine.jmmedia.JMonJoinSuccess
import com.lorlania.core.mediaEngine.jmmedia.JMtopSpeakers
import com.lorlania.core.mediaEngine.jmmedia.JMuserJoined
import com.lorlania.core.mediaEngine.jmmedia.JMuserLeft
import com.lorlania.core.mediaEngine.jmmedia.JMuserPublished
import com.lorlania.core.mediaEngine.jmmedia.JMuserUnPublished
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class JMClientObserveJMMediaSharedEventFlow2(val jmClient: JMClient): FlowCollector<JMMediaEvent>{

    /**
     * An event of any type not matched below passes through with no action.
     */
    override suspend fun emit(value: JMMediaEvent) {
        when (value) {
            is JMonJoinSuccess -> {
                jmClient.handleJMLocalUserJoin(value)
            }
            is JMuserJoined -> {
                jmClient.handleJMRemoteuserJoin(value)
            }
            is JMuserPublished -> {
                // Waits two seconds before handling a publish. Since emits run one after another,
                // every later event in this collection waits too, so an unpublish or leave
                // arriving meanwhile is handled only after this publish.
                delay(2000)
                jmClient.handleJMuserPublished(value)
            }
            is JMuserUnPublished -> {
                jmClient.handleJMuserUnPublished(value)
            }
            is JMuserLeft -> {
                jmClient.handleJMuserLeft(value)
            }
            is JMtopSpeakers -> {
                jmClient.handleJMtopSpeakers(value)
            }
            is JMdeviceChanged -> {
                jmClient.handleJMdeviceChanged(value)
            }
            is JMOnNetworkQualityEvent -> {
                jmClient.jmClientEvent.invokeEvent(OnNetworkQualityChanges(value.connectionState))
            }
            is JMOnNetworkStats -> {
                jmClient.jmClientEvent.invokeEvent(OnRtcStatsReceived(value.rtcStats))
            }
            is JMLeaveCall -> {
                jmClient.handleJMLeaveCall(value)
            }
            is JMClose -> {
                // A close is treated as the local user leaving, unlike JMLeaveCall, whose event
                // itself is passed to its own handler.
                jmClient.handleLocalUserLeave()
            }
            is JMOnRejoinChannelSuccess -> {
                jmClient.jmClientEvent.invokeEvent(OnRejoinChannelSuccess(value.channel, value.uid, value.elapsed))
            }
            is JMConnectionLost -> {
                // OnConnectionLost is passed as it is and carries no data from the event.
                jmClient.jmClientEvent.invokeEvent(OnConnectionLost)
            }
            is JMConnectionStateChanged -> {
                jmClient.jmClientEvent.invokeEvent(
                    OnConnectionStateChanged(value.state, value.reason)
                )
            }
        }
    }
}
