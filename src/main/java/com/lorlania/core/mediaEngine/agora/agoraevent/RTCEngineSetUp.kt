/*
 * A memberless singleton AgoraEvent that carries no data, only its type.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

object RTCEngineSetUp : AgoraEvent
