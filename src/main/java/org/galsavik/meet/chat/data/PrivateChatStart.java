/*
 * Callback pair for a private chat: open the call screen, remove listeners.
 */
package org.galsavik.meet.chat.data;

public interface PrivateChatStart {
    void openCallActivity();

    void removeListeners();

}
