/*
 * On any broadcast while the SDK is enabled, asks JioBackgroundService, through
 * JioDriveAPI.runIntentViaService, to run its migration status action. The result receiver
 * attached to the intent has an empty callback, so the outcome is not used here.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.service.JioBackgroundService;

/**
 * Migration Status Receiver
 */

public class MigrationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!JioDriveAPI.isSDKEnabled(context)){
            return;
        }
        Intent intentService =  new Intent(context, JioBackgroundService.class);
        intentService.putExtra("JIOSERVICE_ACTION", "JIOSERVICE_STATUS_MIGRATION");
        // new Handler() binds to the looper of the thread running onReceive, so any result is
        // delivered on that thread.
        JioResultReceiver resultReceiver = new JioResultReceiver(new Handler());
        resultReceiver.setReceiver(new JioResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
            }
        });
        // Passed as an extra so the service can send its result back through this receiver.
        intentService.putExtra("JIOSERVICE_RECEIVER", resultReceiver);
        JioDriveAPI.runIntentViaService(context, intentService);
    }
}
