/*
 * Eight reaction kinds plus None; the first eight share names and order with the reaction list,
 * and getEntries returns all nine in order.
 */
package org.galsavik.meet.conference.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ReactionType {
    ThumbsUp,
    Clap,
    Heart,
    Celebration,
    Smile,
    HeartEyes,
    HighFive,
    Sad,
    None;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
