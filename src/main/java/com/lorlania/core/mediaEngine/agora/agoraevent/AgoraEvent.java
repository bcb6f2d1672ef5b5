/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent;

public interface AgoraEvent {
}
