/*
 * Callback for screen state; JMScreenBroadCastRecvr passes TRUE when the screen turns off.
 */
package com.galsavik.jmmediasdk.core.video;

import org.jetbrains.annotations.Nullable;

public interface ScreenActionListener {
    void onUserAction(@Nullable Boolean backGround);
}
