/*
 * Hilt entry point that injects a WebinarChatFragment's members.
 */
package org.galsavik.meet.webinar.ui.fragment;

public interface WebinarChatFragment_GeneratedInjector {
    void injectWebinarChatFragment(WebinarChatFragment webinarChatFragment);
}
