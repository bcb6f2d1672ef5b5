package com.lorlania.core.websocket

import com.google.gson.Gson
import com.lorlania.core.event.LiveStreamingSocketEventTypes
import com.lorlania.core.shareevent.SharedEventFlow
import com.lorlania.core.utils.preferences.PreferenceHelper
import com.lorlania.core.websocket.model.ChatMessageReceivedEvent
import com.lorlania.core.websocket.model.LiveStreamingSocketResponse
import com.lorlania.core.websocket.model.SocketLiveStreamingEvents
import com.lorlania.core.websocket.model.SocketMessageEvent
import com.lorlania.core.websocket.model.SocketReceivedChatMessage
import com.lorlania.core.websocket.model.StartRecording
import com.lorlania.core.websocket.model.StopRecording
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SocketPushCentral constructor(
    private val preferenceHelper: PreferenceHelper,
    private val gson: Gson,
    private val socketSharedFlowEvent: SharedEventFlow<SocketMessageEvent>
) : ISocketMessage {

    // Routes an incoming socket message by its type to the shared event flow.
    override fun onSocketMessage(socketMessage: String, type: String, scope: CoroutineScope?) {
        // Branches are tried in order. Chat and recording types match by prefix, live-stream types
        // only by exact name, and any other type is ignored.
        when {
            type.startsWith(
                "chatMessage"
            ) -> {
                val chatMessageFin: ChatMessageReceivedEvent? =
                    gson.fromJson(socketMessage, ChatMessageReceivedEvent::class.java)
                chatMessageFin?.run {
                    this.chatMessage?.run {
                        // Both counters go up by one before the scope check. A message is counted
                        // even when its event is dropped, but only if chatMessage is non-null.
                        val count = preferenceHelper.getChatTotalCount()
                        val prevCount = preferenceHelper.getChatUnreadCount()
                        preferenceHelper.putChatTotalCount(count + 1)
                        preferenceHelper.putChatUnreadCount(prevCount + 1)
                        // The event is dispatched only while the scope exists and is active;
                        // otherwise it is dropped.
                        if (scope?.isActive == true) {
                            scope.launch {
                                socketSharedFlowEvent.invokeEvent(
                                    SocketReceivedChatMessage(
                                        this@run
                                    )
                                )
                            }
                        }
                    }
                }
            }
            type.startsWith(
                "recordingStarted"
            ) -> {
                if (scope?.isActive == true) {
                    scope.launch {
                        socketSharedFlowEvent.invokeEvent(StartRecording)
                    }
                }
            }
            type.startsWith(
                "recordingStopped"
            ) -> {
                if (scope?.isActive == true) {
                    scope.launch {
                        socketSharedFlowEvent.invokeEvent(StopRecording)
                    }
                }
            }
            type == "ytlivestream" ||
                type == "fblivestream" ||
                type == "customlivestream" -> {
                // Gson yields null for empty input, and the elvis then returns from
                // onSocketMessage, so nothing is emitted.
                val liveEvent =
                    Gson().fromJson(socketMessage, LiveStreamingSocketResponse::class.java)
                        ?: return
                // A streaming value of null counts as stopped.
                val eventType = if (liveEvent.data.streaming == true)
                    LiveStreamingSocketEventTypes.STREAMING_STARTED_SUCCESSFULLY
                else
                    LiveStreamingSocketEventTypes.STREAMING_STOPPED_SUCCESSFULLY

                // The custom type keeps whatever platform the payload carried.
                when {
                    type.startsWith("yt", true) ->
                        liveEvent.data.platform =
                            "Youtube"

                    type.startsWith("fb", true) ->
                        liveEvent.data.platform =
                            "Facebook"
                }
                if (scope?.isActive == true) {
                    scope.launch {
                        socketSharedFlowEvent.invokeEvent(
                            SocketLiveStreamingEvents(
                                eventType,
                                data = liveEvent
                            )
                        )
                    }
                }
            }
            type == "ytlivestreamerror" ||
                type == "fblivestreamerror" ||
                type == "customlivestreamerror" -> {
                val liveEvent =
                    SocketLiveStreamingEvents(
                        LiveStreamingSocketEventTypes.LIVE_STREAMING_ERROR,
                        Gson().fromJson(
                            socketMessage,
                            LiveStreamingSocketResponse::class.java
                        ).also {
                            // A payload that parses to null throws here instead of returning, as
                            // the start/stop branch does. Any errorMessage sent in the payload is
                            // always replaced by this fixed text.
                            it!!.errorMessage = "Due to Wrong key/Other reason live streaming didn\\'t start. Please Check."
                        },
                    )
                if (scope?.isActive == true) {
                    scope.launch {
                        socketSharedFlowEvent.invokeEvent(liveEvent)
                    }
                }
            }
        }
    }
}
