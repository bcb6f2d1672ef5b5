/*
 * Mutable day label and selection flag, both defaulted, so Day() needs no arguments.
 */
package org.galsavik.meet.dashboard.view.activity.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Day(
    var day: String = "",
    var selected: Boolean = false
)
