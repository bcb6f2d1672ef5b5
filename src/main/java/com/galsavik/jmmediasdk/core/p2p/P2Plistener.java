/*
 * Callbacks for a peer joining, given its id, and for a publish event that carries no details.
 */
package com.galsavik.jmmediasdk.core.p2p;

import org.jetbrains.annotations.NotNull;

public interface P2Plistener {
    void onUserJoined(@NotNull String peerId);
    void onUserPublished();
}
