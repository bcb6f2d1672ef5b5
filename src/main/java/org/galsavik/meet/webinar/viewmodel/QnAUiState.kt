/*
 * Describes the Q&A screen state: the questions, the draft message text, whether asking is allowed
 * (off by default) and a scroll-to-last-item event that starts consumed.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEvent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed

/**
 * ownerId has no default, so every construction must pass it, and copy() keeps sharing
 * questionsList.
 */
data class QnAUiState(
    val ownerId: String?,
    val isAllowAskQuestion: Boolean = false,
    val questionsList: SnapshotStateList<Questions> = mutableStateListOf(),
    val sendMessageText: String = "",
    val scrollToLastItem: StateEvent = consumed
)
