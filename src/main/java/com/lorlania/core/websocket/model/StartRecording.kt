/*
 * Declares StartRecording as a memberless singleton SocketMessageEvent with one shared instance.
 */
package com.lorlania.core.websocket.model

object StartRecording : SocketMessageEvent
