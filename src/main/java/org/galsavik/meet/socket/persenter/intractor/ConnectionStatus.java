package org.galsavik.meet.socket.persenter.intractor;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

/**
 * Reordering constants changes ordinal(), the order of values(), and the entries built from it.
 */
public enum ConnectionStatus {
  /**
   * Connecting to socket has started but connection is not established.
   */
  CONNECTING,

  /**
   * Successfully connected to the server.
   */
  CONNECTED,

  /**
   * Disconnected from server.
   */
  DISCONNECTED;

  private static final a_2 $ENTRIES = d_2.v(values());

  @NotNull
  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
