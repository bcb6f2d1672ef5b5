/*
 * Two verification states, VERIFY_NUMBER and VERIFY_OTP; getEntries returns an EnumEntries list
 * built once from values().
 */
package org.galsavik.meet.notifications.ui;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationState {
    VERIFY_NUMBER,
    VERIFY_OTP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
