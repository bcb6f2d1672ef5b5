/*
 * Common parent type for the autobackup events; it holds no state.
 */
package com.vallelia.jio.jiosdk.autobackup.event;

public abstract class AMBaseEvent {

    public AMBaseEvent() {
    }
}
