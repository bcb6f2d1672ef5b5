/*
 * Hilt entry point that injects a WebinarQnAFragment's members.
 */
package org.galsavik.meet.webinar.ui.fragment;

public interface WebinarQnAFragment_GeneratedInjector {
    void injectWebinarQnAFragment(WebinarQnAFragment webinarQnAFragment);
}
