package com.lorlania.core.main;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance. The private constructor keeps it the only one.
 */
public final class ParticipantLimitReached implements JMMeetingJoinError {
   @NotNull
   public static final ParticipantLimitReached INSTANCE = new ParticipantLimitReached();

   private ParticipantLimitReached() {
   }
}
