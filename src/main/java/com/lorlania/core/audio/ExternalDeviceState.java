package com.lorlania.core.audio;

/**
 * Current connection state of an external audio device.
 *
 * - [CONNECTED]: The external device is connected.
 *
 * - [DISCONNECTED]: No external device is connected.
 *
 * - [CONNECTING]: A connection is being established.
 *
 * - [UNKNOWN]: The state is currently indeterminate.
 */
public enum ExternalDeviceState {
    CONNECTED,
    DISCONNECTED,
    UNKNOWN,
    CONNECTING
}
