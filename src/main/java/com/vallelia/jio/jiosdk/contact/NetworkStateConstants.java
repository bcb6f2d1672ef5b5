/*
 * Defines byte counts for each connection quality, 128, 96, 64 and 32 KiB (131072 down to 32768
 * bytes), and the network type names.
 */
package com.vallelia.jio.jiosdk.contact;

public class NetworkStateConstants {

	public static final int EXCELLENT_CONNECTION_BYTES = 128 * 1024;
	public static final int GOOD_CONNECTION_BYTES = 96 * 1024;
	public static final int MODERATE_CONNECTION_BYTES = 64 * 1024;
	public static final int POOR_CONNECTION_BYTES  = 32 * 1024;

	
	/**
	 * Mutable shared static, not final, starting at the poor value of 32768 bytes.
	 */
	public static int CURRENT_CONNECTION_BYTES= POOR_CONNECTION_BYTES;
	
	public static final String NETWORK_TYPE_WIFI="WIFI";
	public static final String NETWORK_TYPE_2G="2G";
	public static final String NETWORK_TYPE_3G="3G";
	public static final String NETWORK_TYPE_4G="4G";
	public static final String NETWORK_TYPE_UNKNOWN="UNKNOWN";
	public static final String NETWORK_TYPE_DIS_CONNECTED="DISCONNECTED";
}
