/*
 * Callbacks for an end-date choice: open a specific-date picker, take the default months, or set a
 * nullable value in milliseconds.
 */
package org.galsavik.meet.dashboard.compose.helper;

import org.jetbrains.annotations.Nullable;

public interface EndDateSelectionActionListener {
    void launchSpecificDatePickerDialog();

    void onClickDefaultMonths();

    void setSpecificDate(@Nullable Long durationInMillis);
}
