package org.galsavik.meet.libraries.telephony.events;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Signifies that a phone call has ended
 */
@StabilityInferred(parameters = 1)
public final class PhoneCallEnded {

  /**
   * Carries no data, so subscribers react to its type alone.
   */
  public static final int $stable = 0;

}
