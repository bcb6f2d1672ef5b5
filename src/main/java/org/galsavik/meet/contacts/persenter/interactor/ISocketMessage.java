/*
 * Receives a socket event name and its data string, either of which may be null.
 */
package org.galsavik.meet.contacts.persenter.interactor;

import org.jetbrains.annotations.Nullable;

public interface ISocketMessage {
    void getSocketMessage(@Nullable String socketEvent, @Nullable String data);
}
