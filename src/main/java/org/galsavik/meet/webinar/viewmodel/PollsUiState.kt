/*
 * Describes the polls screen state: the polls, an owner id, the options picked so far and a
 * scroll-to-top event that starts consumed.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.galsavik.meet.libraries.compose_core_ui.compose.event.StateEvent
import org.galsavik.meet.libraries.compose_core_ui.compose.event.consumed
import org.galsavik.meet.webinar.model.polls.Poll
import org.galsavik.meet.webinar.model.polls.PollSelectedOption

/**
 * Defaults build an empty state, and since copy() is shallow, every copy shares the same
 * observable pollsSelectedOptions list.
 */
data class PollsUiState(
    val polls: List<Poll> = emptyList(),
    val ownerId: String? = null,
    val pollsSelectedOptions: SnapshotStateList<PollSelectedOption> = mutableStateListOf(),
    val scrollToTop: StateEvent = consumed
)
