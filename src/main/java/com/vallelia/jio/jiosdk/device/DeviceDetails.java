/*
 * Holds one device's descriptive fields and user session data behind the IDeviceDetails interface,
 * filled through setters and read back through getters. Most accessors only store and return a
 * field. The exceptions are getAndroid_id, which prefers the device ID of a user stored in the
 * context over the stored value, and getDeviceType, which falls back to "M" when no type is set.
 */
package com.vallelia.jio.jiosdk.device;

import android.content.Context;

import com.vallelia.jio.jiosdk.system.ICallback;
import com.vallelia.jio.jiosdk.system.IDeviceDetails;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.JioUtils;

public class DeviceDetails implements IDeviceDetails {
    private String status;

    private String screenSize;
    private String manufacturer;
    private String deviceImei;
    private String serial;

    private String screenDensity;
    private String screenResolution;
    private String model;
    private String brand;
    private String product;
    private String androidId;
    private String platformType;
    private String api;
    private String appName;

    private String deviceName;
    /**
     * Default type, also restored by getDeviceType whenever the field is null or empty.
     */
    private String deviceType = "M";

    private long lastLoginTime;
    private boolean currentDevice;
    private String platformVersion;
    private String clientVersion;

    @Override
    public String getAndroid_id(Context context) {
        JioUser mJioUser = JioUtils.fetchUserDetails(context);
        // A user with a non-empty user ID wins: its getDeviceId result is returned even if that is
        // null. A null user or an empty user ID falls back to the value stored through
        // setAndroid_id.
        if (mJioUser != null && mJioUser.getUserId() != null && !mJioUser.getUserId().isEmpty())
        {
            return mJioUser.getDeviceId();
        }else {
            return androidId;
        }
    }

    @Override
    public String getApi() {
        return api;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @Override
    public String getClient_version() {
        return clientVersion;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public String getDeviceType() {
        // Writes the default back into the field, so setDeviceType(null) followed by getDeviceType
        // returns "M" from then on.
        if (deviceType == null || deviceType.isEmpty()) {
            deviceType = "M";
        }
        return deviceType;
    }

    @Override
    public String getDevice_imei() {
        return deviceImei;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getPlatform_type() {
        return platformType;
    }

    @Override
    public String getPlatform_version() {
        return platformVersion;
    }

    @Override
    public String getProduct() {
        return product;
    }

    @Override
    public String getScreen_density() {
        return screenDensity;
    }

    @Override
    public String getScreen_resolution() {
        return screenResolution;
    }

    @Override
    public String getScreen_size() {
        return screenSize;
    }

    @Override
    public String getSerial() {
        return serial;
    }

    @Override
    public String getStatus() {
        return status;
    }


    @Override
    public boolean isCurrentDevice() {
        return currentDevice;
    }

    /**
     * Stores the value getAndroid_id returns only when no logged-in user ID is found.
     */
    public void setAndroid_id(String android_id) {
        androidId = android_id;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClient_version(String client_version) {
        clientVersion = client_version;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDevice_imei(String device_imei) {
        deviceImei = device_imei;
    }

    /**
     * Setter named differently from the isCurrentDevice getter; both use the currentDevice field.
     */
    public void setIsCurrentDevice(boolean isCurrentDevice) {
        currentDevice = isCurrentDevice;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlatform_type(String platform_type) {
        platformType = platform_type;
    }

    public void setPlatform_version(String platform_version) {
        platformVersion = platform_version;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setScreen_density(String screen_density) {
        screenDensity = screen_density;
    }

    public void setScreen_resolution(String screen_resolution) {
        screenResolution = screen_resolution;
    }

    public void setScreen_size(String screen_size) {
        screenSize = screen_size;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Callback that reports a device count through onData, plus whatever ICallback declares.
     */
    public interface IDeviceInfo extends ICallback {
        void onData(int deviceCount);
    }
}
