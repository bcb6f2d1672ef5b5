/*
 * Abstract base for backup profiles, holding a numeric profile id plus shared keys and thresholds
 * for network, battery and memory ranges.
 */
package com.vallelia.jio.jiosdk.contact.backup;

public abstract class Profile {
    private int profileId;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public static final String NETWORK_MODE = "NetworkMode";
    public static final String NETWORK_RANGE = "NetworkRange";
    public static final String BATTERY_RANGE = "BatteryRange";
    /**
     * Low ends at 15 and high starts at 16, so 15 percent counts as low and 16 as high; memory
     * uses the same split.
     */
    public static final int BATTERY_HIGH_START_RANGE = 16;
    public static final int BATTERY_LOW_END_RANGE = 15;
    public static final int MEMORY_HIGH_START_RANGE = 16;
    public static final int MEMORY_LOW_END_RANGE = 15;
    public static final String HIGH = "high";
    public static final String LOW = "low";
}
