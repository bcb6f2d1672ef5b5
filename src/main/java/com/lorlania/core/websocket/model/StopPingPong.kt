/*
 * A memberless singleton SocketMessageEvent; equality with it is identity comparison.
 */
package com.lorlania.core.websocket.model

object StopPingPong : SocketMessageEvent
