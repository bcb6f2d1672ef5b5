/*
 * Declares an empty model class with no fields or behavior.
 */
package org.galsavik.meet.socket.models;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NewContactRequest {
  public static final int $stable = 0;
}
