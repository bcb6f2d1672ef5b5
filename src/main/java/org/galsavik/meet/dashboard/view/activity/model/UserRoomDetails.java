/*
 * Carries six string values for a room: id, key, URL, extension, gateway IP and private IP. They
 * are set all at once through the full constructor, or one by one through setters after the empty
 * constructor.
 */
package org.galsavik.meet.dashboard.view.activity.model;

public class UserRoomDetails {
    private String roomId;
    private String roomKey;
    private String roomUrl;
    private String extension;
    private String gateWayIP;
    private String privateIp;

    /**
     * Arguments follow the field order, and all of them are String, so two swapped values still
     * compile without any warning.
     */
    public UserRoomDetails(String roomId, String roomKey, String roomUrl, String extension, String gateWayIP, String privateIp) {
        this.roomId = roomId;
        this.roomKey = roomKey;
        this.roomUrl = roomUrl;
        this.extension = extension;
        this.gateWayIP = gateWayIP;
        this.privateIp = privateIp;
    }

    /**
     * Leaves every field null until its setter runs, so a getter called before that returns null.
     */
    public UserRoomDetails() {

    }

    public String getExtension() {
        return extension;
    }

    public String getGateWayIP() {
        return gateWayIP;
    }

    public String getPrivateIp() {
        return privateIp;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setGateWayIP(String gateWayIP) {
        this.gateWayIP = gateWayIP;
    }

    public void setPrivateIp(String privateIp) {
        this.privateIp = privateIp;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }
}
