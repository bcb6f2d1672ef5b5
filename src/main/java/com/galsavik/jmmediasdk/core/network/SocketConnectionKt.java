package com.galsavik.jmmediasdk.core.network;

public final class SocketConnectionKt {

    /**
     * Private and static, so only code inside this class can read this limit.
     */
    private static final int MAX_RECONNECTS = 20;
}
