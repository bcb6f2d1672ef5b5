package org.galsavik.meet.webinar.model.polls;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum PollType {
  ALL,
  LIVE,
  COMPLETED;

  /**
   * Built once at class load from values(), in declaration order.
   */
  private static final EnumEntries $ENTRIES = d_2.v(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
