package com.lorlania.core.main;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance. The private constructor keeps it the only one.
 */
public final class MeetingExpired implements JMMeetingJoinError {
   @NotNull
   public static final MeetingExpired INSTANCE = new MeetingExpired();

   private MeetingExpired() {
   }
}
