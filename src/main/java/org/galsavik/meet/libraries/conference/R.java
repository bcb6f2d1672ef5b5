package org.galsavik.meet.libraries.conference;

public final class R {
    private R() {
    }
}
