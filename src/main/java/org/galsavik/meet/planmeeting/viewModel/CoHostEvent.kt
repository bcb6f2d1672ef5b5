package org.galsavik.meet.planmeeting.viewModel

import androidx.compose.runtime.internal.StabilityInferred

import org.galsavik.meet.planmeeting.model.CoHostAddedEvent

/**
 * Represents the state of the add co-host event.
 *
 * @property participantName Name of the participant, initialized to null.
 * @property coHostAddedEvent Represents the co-host added event, initialized to null.
 * @constructor Default constructor for this co-host state event.
 */
@StabilityInferred(parameters = 0)
data class CoHostEvent(
    val participantName: String? = null,
    var coHostAddedEvent: CoHostAddedEvent? = null
)
