package com.vallelia.jio.jiosdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.device.DeviceDetails;

import java.util.UUID;

/**
 * Facts about this device for request headers and device registration.
 */
public class DeviceUtils {

    private static final String PREF_DEVICE_UUID = "device_uuid";

    private DeviceUtils() {
    }

    /** A fresh description of this device; never null for a non-null context. */
    public static DeviceDetails getDeviceDetails(Context context) {
        if (context == null) {
            return null;
        }
        DeviceDetails details = new DeviceDetails();
        details.setAndroid_id(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        details.setApi(String.valueOf(Build.VERSION.SDK_INT));
        details.setBrand(Build.BRAND);
        details.setManufacturer(Build.MANUFACTURER);
        details.setModel(Build.MODEL);
        details.setProduct(Build.PRODUCT);
        details.setDeviceName(Build.MODEL);
        details.setPlatform_type("ANDROID");
        details.setPlatform_version(Build.VERSION.RELEASE);
        details.setDeviceType("M");
        details.setIsCurrentDevice(true);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            details.setAppName(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
            details.setClient_version(info.versionName);
        } catch (Exception e) {
            details.setClient_version("");
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        details.setScreen_density(String.valueOf(metrics.densityDpi));
        details.setScreen_resolution(metrics.widthPixels + "x" + metrics.heightPixels);
        return details;
    }

    /** A random id made once per installation and kept in preferences. */
    public static synchronized String getDeviceUuid(Context context) {
        String uuid = AMPreferences.getString(context, PREF_DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            AMPreferences.commitString(context, PREF_DEVICE_UUID, uuid);
        }
        return uuid;
    }

    /**
     * A buffer size for transfers: the wanted size, halved while it exceeds an eighth of the free
     * heap, but never below 64 KB.
     */
    public static int getIdealByteArraySize(int wantedSize) {
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        int size = Math.max(wantedSize, 1);
        while (size > 64 * 1024 && size > free / 8) {
            size = Math.max(size / 2, 64 * 1024);
        }
        return size;
    }
}
