/*
 * Holds one nullable feature name that defaults to an empty string when omitted.
 */
package org.galsavik.meet.dashboard.view.activity.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UpdateFeatureVBReq(
    val featureName: String? = "",
)
