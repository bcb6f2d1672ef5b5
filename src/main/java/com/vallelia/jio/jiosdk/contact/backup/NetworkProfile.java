package com.vallelia.jio.jiosdk.contact.backup;

public class NetworkProfile extends Profile {

    /**
     * ProfileModel writes this field directly, which skips the packet size reset in
     * setNetworkType.
     */
    public String mNetworkType;
    public int mPacketSize;

    /**
     * @param networkType the network type of the device
     *
     * Sets the network type of the device
     */
    public void setNetworkType(String networkType){
        // Setting the type always resets the packet size to 8. Call setPacketSize afterwards for
        // any other size.
        mNetworkType = networkType;
        // TODO Separate out the individual network packet size
        setPacketSize(8);
    }

    /**
     *
     * @return the NetworkType
     */
    public String getNetworkType() {
        return mNetworkType;
    }

    /**
     *
     * @return the size of each packet
     */
    public int getPacketSize() {
        return mPacketSize;
    }

    /**
     *
     * @param packetSize
     *
     * Sets the packet size related to individual network type
     */
    public void setPacketSize(int packetSize) {
        this.mPacketSize = packetSize;
    }
}
