/*
 * Callback that receives the list of Day values chosen by the user.
 */
package org.galsavik.meet.dialog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.dashboard.view.activity.model.Day;

public interface DaySelectedListener {
    void selectedDay(@NotNull ArrayList<Day> daysList);
}
