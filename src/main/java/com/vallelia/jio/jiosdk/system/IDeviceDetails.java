/*
 * Declares string getters for a device's identity, platform, client and screen properties, plus a
 * status string and an isCurrentDevice flag; only getAndroid_id needs a Context.
 */
package com.vallelia.jio.jiosdk.system;

import android.content.Context;

public interface IDeviceDetails {

	public String getSerial();

	public String getDevice_imei();

	public String getModel();

	public String getAndroid_id(Context context);

	public String getPlatform_type();

	public String getPlatform_version();

	public String getClient_version();

	public String getApi();

	public String getProduct();

	public String getScreen_density();

	public String getScreen_resolution();

	public String getManufacturer() ;

	public String getBrand() ;

	public String getDeviceName();

	public  String getDeviceType();

	boolean isCurrentDevice() ;

	public String getStatus();

	String getScreen_size();

}
