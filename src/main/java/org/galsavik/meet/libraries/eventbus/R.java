package org.galsavik.meet.libraries.eventbus;

public final class R {
    private R() {
    }
}
