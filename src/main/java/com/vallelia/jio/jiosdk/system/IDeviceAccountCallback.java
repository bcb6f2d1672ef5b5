package com.vallelia.jio.jiosdk.system;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface IDeviceAccountCallback {
    /*
    @param ArrayList<DeviceAccount> having all accounts on device
    @param failure message
     */
    void onSuccess(boolean isFileAccountAvailable, @NotNull ArrayList<DeviceAccount> accountList);
    void onError(@NotNull String message);

}
