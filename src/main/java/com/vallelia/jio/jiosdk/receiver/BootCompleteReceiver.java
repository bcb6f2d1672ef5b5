/*
 * On boot, starts a background thread that, when the SDK is enabled, reads the backup switch and
 * network setting and then asks JioDriveAPI to check and initialise its service. When the
 * listener's resumeApplicationInit runs, it may set the night-time LTE alarm, and it sets cancel
 * alarm type 1 unless the restore flag is 21. It then settles any backup left unfinished: a going
 * backup is closed as completed and its state removed, while another unfinished status gets a
 * backup cancel alarm.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.autobackup.event.AMBackupEvent;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.contact.backup.ServiceHandler;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant.AppSettings;
import com.vallelia.jio.jiosdk.util.JioConstant.AutoBackupPreference;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This BroadCastReceiver will be called when the phone boot is complete.
 *
 */
public class BootCompleteReceiver extends BroadcastReceiver {

    private static final String TAG = BootCompleteReceiver.class.getSimpleName();

    public BootCompleteReceiver() {
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        // onReceive returns as soon as the thread starts, and all settings reads and service setup
        // run on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (JioDriveAPI.isSDKEnabled(context)) {
                    JioLog.d(TAG, "BootCompleteReceiver for JioCloud");
                    JioLog.d(TAG, "BootCompleteReceiver for JioCloud");
                    CopyOnWriteArrayList<SettingModel> settingList = SharedSettingManager.getInstance()
                            .getCurrentAppSettings(context.getApplicationContext());
                    ConcurrentHashMap<AppSettings, Object> appSettingsMap = SettingHelper.getInstance().getCurrentSetting(settingList);
                    // Missing settings fall back to off and 0, so with no stored values the LTE
                    // alarm is never set.
                    final boolean isAutoBackupOn = appSettingsMap.get(AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) != null ? (Boolean) appSettingsMap
                            .get(AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) : false;
                    final int networkPreference = appSettingsMap.get(AppSettings.BACKUP_NETWORK_SETTING) != null ? (Integer) appSettingsMap
                            .get(AppSettings.BACKUP_NETWORK_SETTING) : 0;

                    JioDriveAPI.checkAndInitService(context.getApplicationContext(), new JioDriveAPI.IResumeListener() {
                        @Override
                        public void resumeApplicationInit() {
                            
                            // The stored network setting is compared with the enum ordinal, so it
                            // must hold the ordinal of WIFI_AND_FREE_CELLULAR for the alarm to be
                            // set.
                            if (isAutoBackupOn && networkPreference == AutoBackupPreference.WIFI_AND_FREE_CELLULAR.ordinal()){
                                SharedSettingManager.getInstance().setNightTimeLteAlarm(context);
                            }
                            // The stored status is looked up as an ordinal, and the null checks
                            // below cover a value with no matching event.
                            AMBackupEvent.BackupEvents backupStatus = AMBackupEvent.BackupEvents.getEventByOrdinal(ServiceHandler.getBackupStatus(context));
                            if (AMPreferences.getInt(context.getApplicationContext(), "is_restore_is_in_progress") != 21)
                                AMUtils.setCancelAlarm(1, context.getApplicationContext());
                            // A backup still marked going at boot is closed out: its status is set
                            // to completed, the backup is cancelled, its alarm is removed and its
                            // mapping state is deleted.
                            if (backupStatus != null && backupStatus.equals(AMBackupEvent.BackupEvents.BACKUP_GOING)) {
                                AMPreferences.putInt(context, "backup_status", AMBackupEvent.BackupEvents.BACKUP_COMPLETED.getId());
                                JioDriveAPI.cancelContactBackup(context.getApplicationContext());
                                AMUtils.cancelBackupAlarm(context.getApplicationContext());
                                JioDriveAPI.amDeleteBackupMappingState(context);
                            }else if (backupStatus!=null && !backupStatus.equals(AMBackupEvent.BackupEvents.BACKUP_COMPLETED) && !backupStatus.equals(AMBackupEvent.BackupEvents.BACKUP_CANCEL)){
                                AMUtils.setBackupCancelAlarm(context.getApplicationContext());
                            }
                        }
                    });
                }
            }
        }).start();

    }
}
