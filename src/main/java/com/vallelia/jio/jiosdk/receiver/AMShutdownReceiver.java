package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.autobackup.event.AMBackupEvent;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.backup.ServiceHandler;
import com.vallelia.jio.jiosdk.util.JioLog;

/**
 * On device shutdown, sets a backup cancel alarm for a contact backup that was left unfinished.
 */
public class AMShutdownReceiver extends BroadcastReceiver {

    private static final String TAG = AMShutdownReceiver.class.getSimpleName();

    public AMShutdownReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JioDriveAPI.isSDKEnabled(context)) {
            JioLog.writeLog(TAG, "Device is shutting down", Log.DEBUG);
            // The inner check reads a separate status from AMUtils, not this one.
            int backupStatus = ServiceHandler.getBackupStatus(context);

            // Completed, going or never set: set the cancel alarm only if the backup was stopped
            if (backupStatus == AMBackupEvent.BackupEvents.BACKUP_COMPLETED.getId() || backupStatus == Integer.MIN_VALUE
                    || backupStatus == AMBackupEvent.BackupEvents.BACKUP_GOING.getId()) {
                // If current backupstatus is 101
                if (AMUtils.getBackupStatus(context.getApplicationContext()) == 101) {
                    // "backup_status" is overwritten with 1 before the cancel alarm is set.
                    AMPreferences.putInt(context, "backup_status", 1);
                    AMUtils.setBackupCancelAlarm(context.getApplicationContext());
                }
            } else {
                // Any other stored status, such as an error or pause, always sets the cancel
                // alarm.
                AMUtils.setBackupCancelAlarm(context.getApplicationContext());
            }
        }
    }
}
