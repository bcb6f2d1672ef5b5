/*
 * Tracks, in static state shared by all callers, which tooltip popups have been shown and a
 * counter of meetings since a popup was displayed. updateMeetingCount advances the counter through
 * a cycle of 1 to 5, and isPopUpDisplayedAllowed returns true when the counter is a multiple of 5.
 * The update methods record the last popup, the list of shown popups and the counter value at
 * which each popup was shown. Getters return the live collections, so changes made through them
 * reach every caller.
 */
package org.galsavik.meet.common;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ToolTipUtil {

    @Nullable
    private static ToolTipUtil defaultInstance;

    @NotNull
    public static final ToolTipUtil INSTANCE;

    @Nullable
    private static String lastPopShown;

    /**
     * Appended to on each updateListOfDisplayedPop call, so a popup shown twice appears twice.
     */
    @NotNull
    private static ArrayList<String> listOfPopupsDisplyed;

    /**
     * Maps a popup name to the counter value when it was recorded; a repeated name overwrites its
     * earlier entry.
     */
    @NotNull
    private static HashMap<String, Integer> listOfDisplayedPopupFrequency;
    private static int noOfMeetingsAfterPopupDisplayed;
    public static final int $stable;

    public final boolean isPopUpDisplayedAllowed() {
        // True at the starting value 0 and after the fifth updateMeetingCount call, when the
        // counter reads 5. If the setter puts the counter at 7, it is true only at 10, 15 and so
        // on.
        return noOfMeetingsAfterPopupDisplayed % 5 == 0;
    }

    public final void updateDisplayedPopupFrequency(@NotNull String popUp) {
        Intrinsics.checkNotNullParameter(popUp, "popUp");
        listOfDisplayedPopupFrequency.put(popUp, noOfMeetingsAfterPopupDisplayed);
    }

    public final void updateListOfDisplayedPop(@NotNull String popUp) {
        Intrinsics.checkNotNullParameter(popUp, "popUp");
        listOfPopupsDisplyed.add(popUp);
    }

    private ToolTipUtil() {
    }

    @Nullable
    public final ToolTipUtil getDefaultInstance() {
        return defaultInstance;
    }

    @Nullable
    public final String getLastPopShown() {
        return lastPopShown;
    }

    @NotNull
    public final HashMap<String, Integer> getListOfDisplayedPopupFrequency() {
        return listOfDisplayedPopupFrequency;
    }

    @NotNull
    public final ArrayList<String> getListOfPopupsDisplyed() {
        return listOfPopupsDisplyed;
    }

    public final int getNoOfMeetingsAfterPopupDisplayed() {
        return noOfMeetingsAfterPopupDisplayed;
    }

    public final void setDefaultInstance(@Nullable ToolTipUtil toolTipUtil) {
        defaultInstance = toolTipUtil;
    }

    public final void setLastPopShown(@Nullable String str) {
        lastPopShown = str;
    }

    public final void setListOfDisplayedPopupFrequency(@NotNull HashMap<String, Integer> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        listOfDisplayedPopupFrequency = hashMap;
    }

    public final void setListOfPopupsDisplyed(@NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        listOfPopupsDisplyed = arrayList;
    }

    public final void setNoOfMeetingsAfterPopupDisplayed(int count) {
        noOfMeetingsAfterPopupDisplayed = count;
    }

    public final void updateLastPopUpDisplayed(@NotNull String popUp) {
        Intrinsics.checkNotNullParameter(popUp, "popUp");
        lastPopShown = popUp;
    }

    public final void updateMeetingCount() {
        // Trace from 0: successive calls give 1, 2, 3, 4 and 5, then the reset plus the increment
        // gives 1 again. A counter above 5 skips the reset and keeps growing, and a negative
        // counter is never incremented.
        if (noOfMeetingsAfterPopupDisplayed == 5) {
            noOfMeetingsAfterPopupDisplayed = 0;
        }
        if (noOfMeetingsAfterPopupDisplayed >= 0) {
            noOfMeetingsAfterPopupDisplayed++;
        }
    }

    static {
        ToolTipUtil toolTipUtil = new ToolTipUtil();
        INSTANCE = toolTipUtil;
        $stable = 8;
        // The collections are created here, so they are non-null before any method runs.
        listOfPopupsDisplyed = new ArrayList<>();
        listOfDisplayedPopupFrequency = new HashMap<>();
    }
}
