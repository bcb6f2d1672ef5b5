/*
 * Plain holder of six storage figures as longs, with no checks on their values. toString puts each
 * figure on its own line, and only the first label, "Total Space:", has a colon.
 */
package com.vallelia.jio.jiosdk.UserInformation;

public class UserStorageInfo {

    public long allocatedSpace;
    public long usedSpace;
    public long usedPhotoSpace;
    public long usedVideoSpace;
    public long usedAudioSpace;
    public long usedDocumentSpace;

    @Override
    public String toString() {
        // Labels after the first lack a colon, so a used value of 200 prints as "Used Space 200".
        return "Total Space: " + this.allocatedSpace + "\n" +
                "Used Space " + this.usedSpace + "\n" +
                "Used Photo Space " + this.usedPhotoSpace + "\n" +
                "Used Video Space " + this.usedVideoSpace + "\n" +
                "Used Audio Space " + this.usedAudioSpace + "\n" +
                "Used Document Space " + this.usedDocumentSpace;
    }
}
