/*
 * Holds string prefix constants for group, one-to-one, schedule and guest-user chats in a holder
 * that cannot be built elsewhere, exposing one shared INSTANCE.
 */
package org.galsavik.meet.chat;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ConversationType {
    public static final int $stable = 0;
    @NotNull
    public static final String GROUP_CHAT = "g-";
    @NotNull
    public static final ConversationType INSTANCE = new ConversationType();
    @NotNull
    public static final String ONE_TO_ONE_CHAT = "u-";
    @NotNull
    public static final String SCHEDULE_CHAT = "r-";
    @NotNull
    public static final String WITH_GUEST_USER_CHAT = "gu-";

    private ConversationType() {
    }
}
