/*
 * Hilt entry point that injects a WebinarChatQnAFragment's members.
 */
package org.galsavik.meet.webinar.ui.fragment;

public interface WebinarChatQnAFragment_GeneratedInjector {
    void injectWebinarChatQnAFragment(WebinarChatQnAFragment webinarChatQnAFragment);
}
