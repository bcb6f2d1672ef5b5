package org.galsavik.meet.conference.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * The type of Moderation.
 * SOFT => Moderation that allows the user to unmute.
 * HARD => Moderation that does not allow the user to unmute.
 */
public enum ModerationType {
    HARD_MUTE,
    SOFT_MUTE;

    @NotNull
    public static EnumEntries<ModerationType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ModerationType() {
    }

}
