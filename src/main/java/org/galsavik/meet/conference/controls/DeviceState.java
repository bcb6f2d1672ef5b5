package org.galsavik.meet.conference.controls;

import if_.a_2;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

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
    private static final a_2 entries = d_2.v(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

}
