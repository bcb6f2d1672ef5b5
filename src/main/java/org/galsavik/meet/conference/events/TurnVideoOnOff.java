package org.galsavik.meet.conference.events;

/**
 * @param isVideoOn Represents if user needs to enable or disable their video and decides UI state
 */
public final class TurnVideoOnOff {
     private final boolean isVideoOn;

    public TurnVideoOnOff(boolean isVideoOn) {
        this.isVideoOn = isVideoOn;
    }

    public final boolean isVideoOn() {
        return this.isVideoOn;
    }
}
