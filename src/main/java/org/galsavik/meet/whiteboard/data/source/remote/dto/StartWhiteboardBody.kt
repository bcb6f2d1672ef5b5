package org.galsavik.meet.whiteboard.data.source.remote.dto

import androidx.compose.runtime.internal.StabilityInferred

import sa.b

/**
 * Both fields are required; neither has a default or accepts null.
 */
@StabilityInferred(parameters = 1)
data class StartWhiteboardBody(
    @b("participantUri")
    val participantUri: String,
    @b("historyId")
    val historyId: String,
)
