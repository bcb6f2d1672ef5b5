/*
 * Callback that receives a chosen duration as display text, hour and minute counts, and the list
 * indices of those choices.
 */
package org.galsavik.meet.planmeeting.ui;

import org.jetbrains.annotations.NotNull;

public interface DurationSelectionListener {
    void saveSelectedDuration(@NotNull String durationText, int hours, int minutes, int hourIndex, int minuteIndex);
}
