/*
 * Registers device details through the HTTP manager and saves whether registration succeeded in
 * the private "Device_Register" preferences under the key "status". registerDeviceDetails wraps
 * the caller's callback in an onSaveSuccessResponse. Its onSuccess stores true and then forwards
 * success, while onFault stores false without telling the caller.
 */
package com.vallelia.jio.jiosdk.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;

import java.io.IOException;

public class JioDeviceManager implements IDeviceManager {

    private final IHttpManager httpManager;

    private Context context;
    public  JioDeviceManager( Context context, IHttpManager httpManager) {
        this.context = context;
        this.httpManager = httpManager;
    }

    /**
     * Static bridge that lets the anonymous callback built in createSaveSuccessResponse reach the
     * private save method.
     */
    public static void setRegistrationStatus(JioDeviceManager manager, boolean status) {
        manager.saveRegistrationStatus(status);
    }

    private void saveRegistrationStatus(boolean status) {
        SharedPreferences sharedPref = context.getSharedPreferences("Device_Register", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("status", status);
        // apply writes to disk asynchronously, but the in-memory preferences show the new value at
        // once.
        editor.apply();
    }

    /**
     * Register Device Details
     */
    @Override
    public void registerDeviceDetails(ResultReceiver resultReceiver, onDeviceRegSuccess iRegSuccess) {

        try {
                // If this throws IOException, neither callback runs, so the stored status stays
                // unchanged and the caller is never notified.
                httpManager.registerDeviceDetails(createSaveSuccessResponse(iRegSuccess));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public onSaveSuccessResponse createSaveSuccessResponse(onDeviceRegSuccess regSuccess) {
        return new onSaveSuccessResponse() {
            @Override
            public void onFault(JioTejException exception) {
                setRegistrationStatus(JioDeviceManager.this, false);
            }

            @Override
            public void onSuccess() {
                // The flag is saved before forwarding, so code run from regSuccess already reads
                // true.
                setRegistrationStatus(JioDeviceManager.this, true);
                regSuccess.onSuccess();

            }
        };
    }


}
