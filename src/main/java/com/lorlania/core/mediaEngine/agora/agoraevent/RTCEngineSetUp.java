package com.lorlania.core.mediaEngine.agora.agoraevent;

import org.jetbrains.annotations.NotNull;

/**
 * This is a singleton marker. The private constructor makes INSTANCE the only value, so compare
 * with ==.
 */
public final class RTCEngineSetUp implements AgoraEvent {
    @NotNull
    public static final RTCEngineSetUp INSTANCE = new RTCEngineSetUp();

    private RTCEngineSetUp() {
    }
}
