/*
 * Holds the current battery and network profiles used by backup. Battery levels map to "high" or
 * "low" at the Profile threshold. The network quality string is stored and passed to the database
 * controller.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.content.Context;

import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.util.JioConstant;

public class ProfileModel {
    private String batteryLevel;
    NetworkProfile networkProfile = new NetworkProfile();
    BatteryMemoryProfile batteryProfile = new BatteryMemoryProfile();
    BatteryMemoryProfile memoryProfile = new BatteryMemoryProfile();

    /**
     * @param batteryLevel=0 is a special case
     * @param context        is application context
     * @return true if sufficient battery is there for backup
     */
    public boolean isBatterySufficient(int batteryLevel, Context context) {
        // Computes the profile first, so batteryLevel is never null at the comparison.
        setBatteryProfile(batteryLevel, context);
        if (this.batteryLevel.equals("low"))
            return false;
        else return true;

    }

    /**
     * @param batteryLevel=0 is a special case
     * @param context       is application context
     */
    public void setBatteryProfile(int batteryLevel, Context context) throws IllegalStateException {
        // Starts at high, so a level of 0 or a null context counts as sufficient. Otherwise any
        // level of 15 or below gives low, for example 15 is low and 16 is high, and negative
        // values are low too.
        this.batteryLevel = "high";
        batteryProfile.mCurrentRange = batteryLevel;
        if (batteryLevel != 0 && context != null) {

            if (Profile.BATTERY_LOW_END_RANGE >= batteryLevel) {
                this.batteryLevel = "low";
            }

        }
        batteryProfile.level = this.batteryLevel;
    }

    public void setNetworkProfile(Context context, IDBController dbController) {
        // Assigns the field directly instead of calling setNetworkType, so the packet size comes
        // from JioConstant.AM_CHUNK_SIZE rather than 8.
        networkProfile.mNetworkType= NetworkStateUtil.getNetworkQuality(context);
        dbController.amSetPacketSize(networkProfile.mNetworkType);
        networkProfile.setPacketSize(JioConstant.AM_CHUNK_SIZE);

    }

    public BatteryMemoryProfile getBatteryProfile() {
        return batteryProfile;
    }

    public NetworkProfile getNetworkProfile() {
        return networkProfile;
    }
}
