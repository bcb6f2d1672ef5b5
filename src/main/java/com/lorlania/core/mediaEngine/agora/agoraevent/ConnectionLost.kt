/*
 * A memberless singleton AgoraEvent; every reference to it is the same instance.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

object ConnectionLost : AgoraEvent
