/*
 * Mutable wrapper around a single call flag, false by default.
 */
package org.galsavik.meet.schedule.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class IsIncomingCall(
    var call: Boolean = false,
)
