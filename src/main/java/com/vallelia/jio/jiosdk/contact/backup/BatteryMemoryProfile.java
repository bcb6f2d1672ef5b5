/*
 * Adds an end-range integer and a level string to Profile; getEndRange and setEndRange read and
 * write mCurrentRange.
 */
package com.vallelia.jio.jiosdk.contact.backup;

public class BatteryMemoryProfile extends Profile {
    public int mCurrentRange;
    public String level;

    public int getEndRange() {
        return mCurrentRange;
    }

    public String getLevel() {
        return level;
    }

    public void setEndRange(int mCurrentRange) {
        this.mCurrentRange = mCurrentRange;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
