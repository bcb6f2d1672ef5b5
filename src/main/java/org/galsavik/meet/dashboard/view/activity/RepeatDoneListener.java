/*
 * Callback given the event id, the chosen repeat options and the date text when the repeat dialog
 * closes.
 */
package org.galsavik.meet.dashboard.view.activity;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.schedule.model.RepeatOptions;

public interface RepeatDoneListener {
    void onDismiss(int eventId, @NotNull RepeatOptions repeatOptions, @NotNull String dateString);
}
