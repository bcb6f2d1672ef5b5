/*
 * Callbacks from the invite participant screen for searching, choosing a group or a participant,
 * and removing a participant's chip.
 */
package org.galsavik.meet.planmeeting.ui.listeners;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData;

public interface MeetingInviteParticipantActionListener {
    void onRemoveParticipant(@NotNull ChipData chipData);

    void onSearch(@NotNull String str);

    void onSelectGroup(@NotNull Object obj);

    void onSelectParticipant(@NotNull Object obj, @NotNull String str);
}
