/*
 * Carries name and lname, both nullable and defaulting to an empty string when not passed.
 */
package org.galsavik.meet.dashboard.view.activity.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UpdateNameRequest(
    val name: String? = "",
    val lname: String? = ""
)
