/*
 * Single method through which Hilt injects a WaitingRoomFragment; Hilt_WaitingRoomFragment casts
 * its component to this type.
 */
package org.galsavik.meet.schedule.view.activity;

public interface WaitingRoomFragment_GeneratedInjector {
    void injectWaitingRoomFragment(WaitingRoomFragment waitingRoomFragment);
}
