/*
 * A pair of callbacks with no arguments, for a wired device connecting or disconnecting.
 */
package com.galsavik.jmmediasdk.core.audio.wired;

public interface WiredDeviceConnectionListener {
    void onDeviceConnected();
    void onDeviceDisconnected();
}
