package com.galsavik.jmmediasdk.core.p2p;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Base whose callbacks only hand their argument to Intrinsics.checkNotNullParameter, with
 * onSetSuccess empty for lack of one. Subclasses override only the results they need.
 */
public class P2PSdpObserver implements SdpObserver {
    @Override
    public void onCreateSuccess(@NotNull SessionDescription sessionDescription) {
        Intrinsics.checkNotNullParameter(sessionDescription, "sessionDescription");
    }

    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onCreateFailure(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onSetFailure(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
