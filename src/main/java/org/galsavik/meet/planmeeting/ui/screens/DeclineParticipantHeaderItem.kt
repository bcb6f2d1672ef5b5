/*
 * Renders the declined-participants header as a lazy list item, passing only the number of
 * declined participants to DeclineParticipantHeader.
 */
package org.galsavik.meet.planmeeting.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.galsavik.meet.schedule.model.Participants

@Composable
fun LazyItemScope.DeclineParticipantHeaderItem(
    declinedParticipants: List<Participants>
) {
    DeclineParticipantHeader(declinedParticipants.size)
}
