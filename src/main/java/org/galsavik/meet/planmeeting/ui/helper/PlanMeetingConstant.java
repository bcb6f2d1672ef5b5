/*
 * Single shared holder for the plan meeting date and time format patterns and a chip text limit.
 */
package org.galsavik.meet.planmeeting.ui.helper;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PlanMeetingConstant {
    public static final int $stable = 0;

    @NotNull
    public static final PlanMeetingConstant INSTANCE = new PlanMeetingConstant();

    @NotNull
    public static final String END_DATE_FORMAT = "EEE dd MMM, yyyy";

    /**
     * Twelve-hour hours and minutes, each zero-padded to two digits, followed by the AM/PM marker.
     */
    @NotNull
    public static final String START_MEETING_TIME_FORMAT = "hh:mm a";

    @NotNull
    public static final String START_MEETING_DATE_FORMAT = "dd MMMM yyyy";
    public static final int MAX_CHIP_TEXT_COUNT = 5;

    private PlanMeetingConstant() {
    }
}
