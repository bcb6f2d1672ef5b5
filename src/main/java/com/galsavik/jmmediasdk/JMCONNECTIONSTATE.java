/*
 * Four connection states, each handed to the event handler's onConnectionStateChanged.
 */
package com.galsavik.jmmediasdk;

public enum JMCONNECTIONSTATE {
    CONNECTED,
    CONNECTING,
    RECONNECTING,
    DISCONNECTED;
}
