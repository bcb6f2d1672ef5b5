@file:JvmName("WebSocketConstants")

package com.lorlania.core.websocket.model

/** Kotlin forms of the event lists of WebSocketConstantKt. */
val chatEventList: List<String>
    get() = WebSocketConstantKt.getChatEventList()

val recordingEvent: List<String>
    get() = WebSocketConstantKt.getRecordingEvent()

val getLiveStreamEventList: List<String>
    get() = WebSocketConstantKt.getGetLiveStreamEventList()
