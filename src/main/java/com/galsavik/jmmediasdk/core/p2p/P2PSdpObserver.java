package com.galsavik.jmmediasdk.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import t8.b0_2;

/**
 * Base whose callbacks only hand their argument to b0_2.o, with onSetSuccess empty for lack of
 * one. Subclasses override only the results they need.
 */
public class P2PSdpObserver implements SdpObserver {
    @Override
    public void onCreateSuccess(@NotNull SessionDescription sessionDescription) {
        b0_2.o(sessionDescription, "sessionDescription");
    }

    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onCreateFailure(@NotNull String s) {
        b0_2.o(s, "s");
    }

    @Override
    public void onSetFailure(@NotNull String s) {
        b0_2.o(s, "s");
    }
}
