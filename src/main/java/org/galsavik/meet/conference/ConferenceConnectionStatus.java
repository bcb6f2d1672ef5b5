/*
 * Lists the states a conference connection can be in. Each state carries a fixed display text that
 * getStatus returns, such as "Connection failed" for FAILURE.
 */
package org.galsavik.meet.conference;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ConferenceConnectionStatus {

    CONNECTING("Connecting..."),
    CONNECTED("Connected"),
    DISCONNECTING("Disconnecting..."),

    DISCONNECTED("Disconnected"),

    DISCONNECTED_UNEXPECTEDLY("Unexpected disconnection"),

    FAILURE("Connection failed"),

    FAILURE_INVALID_RESOURCE("Invalid Resource ID");

    /**
     * Built once from values(), so it holds all seven constants in declaration order.
     */
    @NotNull
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String status;

    ConferenceConnectionStatus(String s) {
        status = s;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getStatus() {
        return status;
    }
}
