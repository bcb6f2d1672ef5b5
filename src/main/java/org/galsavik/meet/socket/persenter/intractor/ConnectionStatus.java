package org.galsavik.meet.socket.persenter.intractor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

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

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
