/*
 * A memberless singleton SocketMessageEvent that carries no data beyond its type.
 */
package com.lorlania.core.websocket.model

object StartPingPong : SocketMessageEvent
