package com.vallelia.jio.jiosdk.util;

/**
 * Battery state handed from the battery receiver to the upload listeners: type 0 low, 1 okay,
 * -1 a level change with level in percent.
 */
public class BatteryInfo {
    public int type;
    public int level = -1;
}
