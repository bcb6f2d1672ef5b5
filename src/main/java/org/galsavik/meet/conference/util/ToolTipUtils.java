/*
 * Mutable holder for tooltip and popup state, kept per instance rather than shared: four flags, a
 * meeting count, an optional total shown count and the last popup shown. Every setter stores its
 * argument as given, with no range or consistency checks between fields.
 */
package org.galsavik.meet.conference.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ToolTipUtils {
    /**
     * All four flags start false until a caller sets them.
     */
    private boolean OnFirstTimeOnJoinning;
    private boolean gotItClicked;
    private boolean isToolTipShown;
    private boolean isVbDisplayed;
    /**
     * Starts at 0 and accepts any int, including negatives.
     */
    private int meetingCount;
    public static final int $stable = 8;

    /**
     * Starts as null, which stays distinct from 0 for callers that need to tell an unset total
     * from a zero one.
     */
    @Nullable
    private Integer totalToolTipShownCount;

    /**
     * Never null: the setter only takes a non-null String, and the field starts as an empty
     * string.
     */
    @NotNull
    private String lastPopShown = "";

    public final boolean getGotItClicked() {
        return this.gotItClicked;
    }

    @NotNull
    public final String getLastPopShown() {
        return this.lastPopShown;
    }

    public final int getMeetingCount() {
        return this.meetingCount;
    }

    public final boolean getOnFirstTimeOnJoinning() {
        return this.OnFirstTimeOnJoinning;
    }

    @Nullable
    public final Integer getTotalToolTipShownCount() {
        return this.totalToolTipShownCount;
    }

    public final boolean isToolTipShown() {
        return this.isToolTipShown;
    }

    public final boolean isVbDisplayed() {
        return this.isVbDisplayed;
    }

    public final void setGotItClicked(boolean gotItClicked) {
        this.gotItClicked = gotItClicked;
    }

    public final void setLastPopShown(@NotNull String lastPopShown) {
        this.lastPopShown = lastPopShown;
    }

    public final void setMeetingCount(int meetingCount) {
        this.meetingCount = meetingCount;
    }

    public final void setOnFirstTimeOnJoinning(boolean onFirstTimeOnJoinning) {
        this.OnFirstTimeOnJoinning = onFirstTimeOnJoinning;
    }

    public final void setToolTipShown(boolean toolTipShown) {
        this.isToolTipShown = toolTipShown;
    }

    public final void setTotalToolTipShownCount(@Nullable Integer totalToolTipShownCount) {
        this.totalToolTipShownCount = totalToolTipShownCount;
    }

    public final void setVbDisplayed(boolean vbDisplayed) {
        this.isVbDisplayed = vbDisplayed;
    }
}
