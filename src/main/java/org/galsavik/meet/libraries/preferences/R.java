package org.galsavik.meet.libraries.preferences;

public final class R {
    private R() {
    }
}
