package org.galsavik.meet.libraries.audio;

public final class R {
    private R(){};
}
