package org.galsavik.meet.planmeeting.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Called with the non-null fullname value of the selected participant option.
 */
public interface ParticipantOptionSelectionListener {
    void onParticipantOptionSelected(@NotNull String fullname);
}
