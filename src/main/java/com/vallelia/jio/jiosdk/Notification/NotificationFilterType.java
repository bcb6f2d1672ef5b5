package com.vallelia.jio.jiosdk.Notification;

/**
 * Enumeration for notification filter types
 */
public enum NotificationFilterType {
    /**
     * getValue returns these codes, not the constant names; for example, UNREAD gives "U".
     */
    ALL("all"),
    READ("R"),
    UNREAD("U"),
    DELETE("D");
    private String enumValue;

    /**
     * Constructor
     * @param enumValue
     */
    NotificationFilterType(String enumValue) {
        this.enumValue = enumValue;
    }

    /**
     * Gets enumerated value for notification filter type
     *
     * @return enum value
     */
    public String getValue() {
        return this.enumValue;
    }
}
