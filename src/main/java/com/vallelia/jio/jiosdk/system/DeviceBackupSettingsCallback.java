package com.vallelia.jio.jiosdk.system;

import java.util.HashMap;

/**
 * <DeviceBackupSettingCallback class is used to pass backup settings information.
 */

public interface  DeviceBackupSettingsCallback {

	/**
	 * deviceSettings
	 * @param deviceSettings deviceSettings, a device Settings Hashmap which
	 * would store all the backup settings of a device in Key value Pair i.e
	 * (DeviceSettings Name, On/Off Value)
	 *
	 */

	void deviceSettings(HashMap<String, String> deviceSettings);
}
