package org.galsavik.meet.webinar.model.polls;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum PollType {
  ALL,
  LIVE,
  COMPLETED;

  /**
   * Built once at class load from values(), in declaration order.
   */
  private static final a_2 $ENTRIES = d_2.v(values());

  @NotNull
  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
