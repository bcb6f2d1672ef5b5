package org.galsavik.meet.libraries.richtexteditor;

public final class R {
    private R() {
    }
}
