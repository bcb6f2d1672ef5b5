package org.galsavik.meet.libraries.telephony.events;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Signifies that a call has started.
 */
@StabilityInferred(parameters = 1)
public final class PhoneCallStarted {

  /**
   * Carries no data. It is published only on the off-hook state.
   */
  public static final int $stable = 0;

}
