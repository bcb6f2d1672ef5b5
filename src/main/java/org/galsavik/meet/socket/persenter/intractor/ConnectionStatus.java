package org.galsavik.meet.socket.persenter.intractor;

import kotlin.enums.EnumEntries;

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

  private static final EnumEntries $ENTRIES = d_2.v(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
