/*
 * Single-method callback asking its implementer to close the private chat.
 */
package org.galsavik.meet.chat.fragments;

public interface ClosePrivateChat {
    void closePrivateChat();
}
