/*
 * Four meeting repeat options, each with a numeric value, the text value used by the API, a string
 * resource for its label, and a default month count. For example, WEEKLY carries 2, "weekly",
 * R.string.every_week and 6. NEVER pairs 0 with "none" and 0 months.
 */
package org.galsavik.meet.planmeeting.model;

import com.galsavik.meet.lite.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RepeatMeetingFrequency {

    /**
     * Month counts rise with the interval: 0 for NEVER, 3 for DAILY, 6 for WEEKLY and 12 for
     * MONTHLY.
     */
    NEVER(0, "none", R.string.does_not_repeat, 0),
    DAILY(1, "daily", R.string.every_day, 3),
    WEEKLY(2, "weekly", R.string.every_week, 6),
    MONTHLY(3, "monthly", R.string.every_month, 12);

    private final int value;
    @NotNull
    private final String apiValue;
    private final int stringResId;
    private final int defaultMonths;

    RepeatMeetingFrequency(int value, String apiValue, int stringResId, int defaultMonths) {
        this.value = value;
        this.apiValue = apiValue;
        this.stringResId = stringResId;
        this.defaultMonths = defaultMonths;
    }

    /**
     * Built once when the class loads, so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiValue() {
        return this.apiValue;
    }

    public final int getDefaultMonths() {
        return this.defaultMonths;
    }

    public final int getStringResId() {
        return this.stringResId;
    }

    public final int getValue() {
        return this.value;
    }
}
