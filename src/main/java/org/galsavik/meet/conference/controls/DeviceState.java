package org.galsavik.meet.conference.controls;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * ConferenceControlsViewModel forces DISABLED whenever permission is missing. Both OFF variants
 * count as muted there.
 */
public enum DeviceState {
    OFF,  //audio/video will be muted for us and remote
    ON,  //audio/video will be unmuted for us and remote
    OFF_LOCALLY,  //audio/video will be muted locally
    ON_LOCALLY,  //audio/video will be unmuted locally
    DISABLED; //audio/video will be disabled, need permission  to turn on

    @NotNull
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

}
