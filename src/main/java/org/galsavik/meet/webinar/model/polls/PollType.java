/*
 * Three poll states, ALL, LIVE and COMPLETED, with a Kotlin EnumEntries list built once from
 * values() and returned by every getEntries call.
 */
package org.galsavik.meet.webinar.model.polls;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PollType {
  ALL,
  LIVE,
  COMPLETED;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
