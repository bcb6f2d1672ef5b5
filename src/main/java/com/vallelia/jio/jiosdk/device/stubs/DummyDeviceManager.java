/*
 * Implements the device manager contract with a registration method that does nothing, so neither
 * callback argument is ever invoked.
 */
package com.vallelia.jio.jiosdk.device.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.device.IDeviceManager;

import org.jetbrains.annotations.Nullable;

public final class DummyDeviceManager implements IDeviceManager {
	@Override
	public void registerDeviceDetails(@Nullable ResultReceiver receiver, @Nullable onDeviceRegSuccess registrationSuccess) {
	}
}
