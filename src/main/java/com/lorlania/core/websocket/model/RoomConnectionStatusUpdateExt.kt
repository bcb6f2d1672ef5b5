@file:JvmName("RoomConnectionStatusUpdateExt")

package com.lorlania.core.websocket.model

/**
 * Kotlin form of RoomConnectionStatusUpdateKt.getRoomConnectionStatus.
 */
fun getRoomConnectionStatus(json: String): RoomConnectionStatusUpdate? =
    RoomConnectionStatusUpdateKt.getRoomConnectionStatus(json)
