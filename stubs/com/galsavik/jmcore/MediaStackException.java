// Stand-in for the native media stack's checked exception (not served).
package com.galsavik.jmcore;

public class MediaStackException extends Exception {
    public MediaStackException(String message) {
        super(message);
    }
}
