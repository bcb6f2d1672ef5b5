/*
 * Unchecked exception type with no fields or constructors beyond the default one.
 */
package org.galsavik.meet.common.utilities;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class InternetConnectionException extends RuntimeException {
    public static final int $stable = 0;
}
